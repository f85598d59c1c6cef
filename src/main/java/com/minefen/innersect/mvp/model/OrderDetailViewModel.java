/*
 * Order detail reply: a code and message wrapping one Order with its products and delivery
 * address. The status constants name the values orderStatus takes. Order reports whether it is a
 * presale, judged by its first product's store, and how many milliseconds remain of the 30 minutes
 * counted from createTime.
 */
package com.minefen.innersect.mvp.model;

import java.util.List;

public class OrderDetailViewModel {
    public static final int UNPAID = 1; //待付款
    public static final int TRANSPORT = 2; //配送中
    public static final int UNRECEIVED = 3; //待收货
    public static final int RECEIVED = 4; //已完成
    public static final int CANCEL = 5; //取消
    /**
     * 30 minutes in milliseconds, 1,800,000.
     */
    private static final long EXIT_TIME = 30 * 60 * 1000L;
    int code;
    String msg;
    public Order data;

    public static class Order {
        public String orderNo;
        public String orderTitle;
        String orderDesc;
        public String currShipping;
        public int orderStatus;
        public float payableAmount;
        public float deliverAmount;
        public float paidAmount;
        public int paidRank;
        public long createTime;
        public long paidTime;
        public String salesType;
        public String paySerialNo;
        public List<Commodity> product;
        public Address address;

        public boolean isPreSale() {
            // Only the first product decides; a null or empty list gives false.
            return product!=null && !product.isEmpty()
                    && product.get(0).isPreSale();
        }

        public long getOrderLeftTime() {
            long currTime = System.currentTimeMillis();
            // createTime plus 30 minutes minus now: an order created 10 minutes ago gives
            // 1,200,000, and the value turns negative once the 30 minutes have passed.
            return EXIT_TIME - currTime + createTime;
        }
    }

    public static class Commodity {
        public int quantity;
        int skuId;
        public String skuName;
        int productId;
        public String skuThumbnail;
        String skuInfo;
        public String skuSize;
        public float salePrice;
        public String store;

        public String getName() {
            return skuName == null ? "no name" : skuName.replaceAll("\\\\n", " ");
        }

        public boolean isPreSale() {
            // True when the store name, ignoring case, does not contain "shop", so "Web Shop"
            // gives false.
            return !store.toLowerCase().contains("shop");
        }
    }

    public static class Address {
        public String consignee;
        public String mobile;
        public String province;
        public String city;
        public String county;
        public String address;

        public String getAddress() {
            // Parts are joined with no separators, in province, city, county, street order.
            return province + city + county + address;
        }
    }
}
