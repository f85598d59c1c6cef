package com.minefen.innersect.mvp.model;

import com.minefen.innersect.utils.DateUtil;

/**
 * One after-sale application: type 1 is a return, 2 an exchange; sdesc tells its state.
 */
public class RefundItem {
    int type;
    public String sdesc;
    public String skuName;
    public String skuThumbnail;
    public String skuColor;
    public String skuSize;
    int quantity;
    long applyTime;

    public String getType() {
        return type == 1 ? "退货" : "换货";
    }

    public String getQuantity() {
        return "x" + quantity;
    }

    public String getApplyTime() {
        return "申请时间：" + DateUtil.formatTimeYear(applyTime);
    }
}
