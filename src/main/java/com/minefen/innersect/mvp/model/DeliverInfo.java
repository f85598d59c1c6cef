package com.minefen.innersect.mvp.model;

import java.util.List;

/**
 * The tracking of one order, newest entry first.
 */
public class DeliverInfo {
    public List<ShippingInfo> shippingInfo;

    public static class ShippingInfo {
        public String context;
        public String time;
    }
}
