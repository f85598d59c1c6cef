package com.minefen.innersect.mvp.model;

import com.minefen.innersect.utils.DateUtil;

/**
 * One product line of an order. skuDate (ms) stands in for the size of products that have none.
 */
public class Commodity {
    public int productId;
    public String skuName;
    public String skuThumbnail;
    public String skuColor;
    public String skuSize;
    public String store;
    public float salePrice;
    public int quantity;
    long skuDate;

    public String getName() {
        return skuName == null ? "no name" : skuName.replaceAll("\\\\n", " ");
    }

    public boolean isPreSale() {
        return !store.toLowerCase().contains("shop");
    }

    public String getSkuDate() {
        return DateUtil.formatTimeYear(skuDate);
    }
}
