package com.minefen.innersect.model;

/**
 * The reply to order/topay: the gateway's parameters, as "k=v&k=v" (Alipay: its order string).
 */
public class PayModel {
    private String channelParams;

    public String getChannelParams() {
        return channelParams;
    }
}
