package com.minefen.innersect.mvp.model;

import java.util.List;

/**
 * The tracking of one order, newest entry first.
 */
public class DeliverInfo {
    public List<ShopingInfo> shippingInfo;

    public static class ShopingInfo {
        public String context;
        public String time;
    }
}
