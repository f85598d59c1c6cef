/*
 * Wraps a list of ShopItem with a numeric code and a message.
 */
package com.minefen.innersect.mvp.model;

import java.util.List;

public class ShopCartViewModel {
    public int code;
    public String msg;
    public List<ShopItem> data;
}
