package com.minefen.innersect.mvp.model;

import java.io.Serializable;

/**
 * One cart line.
 */
public class ShopItem implements Serializable {
    public int id;
    public int skuId;
    public int productId;
    public String name;
    public String store;
    public String size;
    public String skuThumbnail;
    public float price;
    public float wprice;
    public int quantity;
    public int limit;
    public boolean payment;
    public boolean delete;

    /**
     * The most of this line one order may take.
     */
    public int getLimit() {
        return limit;
    }
}
