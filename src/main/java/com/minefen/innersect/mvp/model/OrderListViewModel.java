/*
 * One order row in the order list: title, number, status, creation time and products, with helpers
 * that format the date, sum item quantities, flatten the title and count down 30 minutes from
 * creation.
 */
package com.minefen.innersect.mvp.model;

import java.util.Calendar;
import java.util.List;

public class OrderListViewModel {
    private static final long EXIT_TIME = 30 * 60 * 1000L;
    public long createTime;
    public String orderTitle;
    String orderDesc;
    public String orderNo;
    public int orderStatus;
    float paidAmount;
    public List<Commodity> product;

    public static class Commodity {
        public int quantity;
        public String skuThumbnail;
        int orderId;
        public String skuName;
        String omsSkuId;
        String orderNo;
    }

    public String getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(createTime);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        // Day before month with no padding, in the device time zone; Calendar months start at 0,
        // hence the +1, so 5 March gives "5/3".
        return day + "/" + month;
    }

    public int getTotalNum() {
        int totalNum = 0;
        // Sum of quantities over all products; an empty list gives 0.
        for (Commodity commodity: product) {
            totalNum+= commodity.quantity;
        }
        return totalNum;
    }

    public String getOrderTitle() {
        // Literal backslash-n sequences become spaces so the title stays on one line.
        return orderTitle == null ? "no name" : orderTitle.replaceAll("\\\\n", " ");
    }

    public long getOrderLeftTime() {
        long currTime = System.currentTimeMillis();
        return EXIT_TIME - currTime + createTime;
    }
}
