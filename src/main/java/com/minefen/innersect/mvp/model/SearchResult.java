/*
 * Plain holder pairing total and size counts with lists of brand and commodity items.
 */
package com.minefen.innersect.mvp.model;

import java.util.List;

public class SearchResult {


    public int total;
    public int size;
    public List<BrandItem> brands;
    public List<CommodityItem> products;


}
