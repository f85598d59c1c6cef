package com.minefen.innersect.mvp.model;

/**
 * description: 门票抽奖联合请求model
 */

public class TicketTime {

    public int productId;
    public String title;
    public String img;
    /**
     * pet and pst are long values, and nothing here checks their order.
     */
    public long pet;
    public long pst;
}
