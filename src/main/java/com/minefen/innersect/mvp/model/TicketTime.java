/*
 * Holds a product id, title, image, price and the two long values pst and pet. Implementing
 * Serializable lets it be stored in a Bundle or an Intent extra.
 */
package com.minefen.innersect.mvp.model;

import java.io.Serializable;

/**
 * description: 门票抽奖联合请求model
 */

public class TicketTime implements Serializable {

    public int productId;
    public String title;
    public String img;
    public long pet;
    public long pst;
    public float price;
}
