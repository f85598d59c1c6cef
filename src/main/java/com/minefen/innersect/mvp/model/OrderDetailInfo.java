package com.minefen.innersect.mvp.model;

import com.minefen.innersect.App;
import com.minefen.innersect.utils.Util;

import java.util.List;

/**
 * One order in full: its products, address, amounts and times. orderStatus uses the codes of
 * OrderDetailViewModel (1 unpaid to 5 cancelled); shippingMethod "11" is express delivery.
 */
public class OrderDetailInfo {
    public String orderNo;
    int orderStatus;
    public String shippingMethod;
    String payType;
    public float payableAmount;
    public float deliveryAmount;
    public float totalAmount;
    public float discountAmount;
    public long createTime;
    public long paidTime;
    public List<Commodity> product;
    public OrderDetailViewModel.Address address;

    public int getOrderCode() {
        return orderStatus;
    }

    public String getOrderStatus() {
        return Util.getOrderStatus(orderStatus);
    }

    /**
     * Milliseconds left to pay: an unpaid order expires App.sExpireTime minutes after creation.
     */
    public long getOrderLeftTime() {
        return App.sExpireTime * 60 * 1000L - System.currentTimeMillis() + createTime;
    }

    public String getShip() {
        return "11".equals(shippingMethod) ? "快递配送" : "门店自提";
    }

    /**
     * The payment channel's name, or "no" when the order was not paid through one.
     */
    public String getPayStyle() {
        if ("aliAppPay".equals(payType)) {
            return "支付宝";
        } else if ("wxAppPay".equals(payType)) {
            return "微信支付";
        } else if ("paypalPay".equals(payType)) {
            return "PayPal";
        }
        return "no";
    }
}
