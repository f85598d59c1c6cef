/*
 * Plain holder of header text, description and schema strings plus a list of ShopItem entries.
 */
package com.minefen.innersect.mvp.model;

import java.util.List;

public class ShopCartInfo {

    public String headText;
    public String headDesc;
    public List<ShopItem> cartList;
    public String headSchema;

}
