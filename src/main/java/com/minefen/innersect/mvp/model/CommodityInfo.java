/*
 * Holds one product for the shop list and turns its raw fields into display text: a name with
 * literal backslash-n sequences made into line breaks, a two-digit order number or "VIP", and a
 * status label. The sale status comes either from the stored saleStatus or, for time-limited
 * items, from comparing the clock with the sale window, and getStatus maps that code to a label.
 * createVip builds the special VIP entry. Parcelling carries productName, salePrice, productId and
 * orderNum only.
 */
package com.minefen.innersect.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommodityInfo implements Parcelable {
    public String productName;
    public String salePrice;
    public long productId;
    public int orderNum;
    public int saleStatus;
    long beginTimeLimit;//限时开售 抢购开始时间
    long endTimeLimit;//限时开售 抢购结束时间
    int isTimeLimit;//限时开售标志 0为非限时开售
    public CommodityInfo() {
    }

    public String getProductName() {
        // The regex matches a backslash followed by n, the two-character escape in the text, and
        // swaps it for a real newline; a null name shows as "no name".
        return productName == null ? "no name" : productName.replaceAll("\\\\n", "\n");
    }

    public String getOrderNum() {
        // -1 marks the VIP entry; other values are padded to two digits, so 7 gives "07" while 123
        // stays "123".
        return orderNum == -1 ? "VIP" : String.format("%02d",orderNum);
    }

    public String getDesc() {
        // The VIP entry shows its raw name alone; other entries add a line with the yen sign and
        // the price.
        return orderNum == -1
                ? productName
                : getProductName() + "\n￥" + salePrice;
    }

    public static CommodityInfo createVip() {
        CommodityInfo info = new CommodityInfo();
        info.saleStatus = 2;
        // orderNum -1 makes getOrderNum return "VIP", and isTimeLimit stays 0, so getSaleStatus
        // returns this saleStatus of 2.
        info.orderNum = -1;
        info.productName = "VLONE中国地区vip \n\n每区10-15名";
        return info;
    }

    public String getStatus(){
        int status = getSaleStatus();
        switch (status) {
            case 1:
                return "草稿";
            case 2:
                return "上架";
            case 3:
                return "已售罄";
            case 4:
                return "下架";
            case 5:
                return "删除";
            case 6:
                return "未开售";
            default:
                return "上架";
        }
    }

    public int getSaleStatus() {
        // Time-limited items ignore saleStatus: after endTimeLimit gives 3, inside the window
        // gives 2, before beginTimeLimit gives 6. A clock exactly equal to beginTimeLimit matches
        // no branch and keeps the default 2.
        int status = 2;
        if(isTimeLimit == 0){
            status = saleStatus;
        }else {
            long currTime = System.currentTimeMillis();
            if(currTime > endTimeLimit) { //抢购结束
                status = 3;
            }else if(currTime > beginTimeLimit){ //抢购中
                status = 2;
            } else if(currTime < beginTimeLimit) { //未开售
                status = 6;
            }
        }
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productName);
        dest.writeString(this.salePrice);
        dest.writeLong(this.productId);
        dest.writeInt(this.orderNum);
    }

    /**
     * Reads the fields in the order writeToParcel writes them; a change on one side needs the same
     * change on the other.
     */
    public CommodityInfo(Parcel in) {
        this.productName = in.readString();
        this.salePrice = in.readString();
        this.productId = in.readLong();
        this.orderNum = in.readInt();
    }

    public static final Creator<CommodityInfo> CREATOR = new Creator<CommodityInfo>() {
        @Override
        public CommodityInfo createFromParcel(Parcel source) {
            return new CommodityInfo(source);
        }

        @Override
        public CommodityInfo[] newArray(int size) {
            return new CommodityInfo[size];
        }
    };
}
