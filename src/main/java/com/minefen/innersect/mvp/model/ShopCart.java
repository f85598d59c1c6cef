package com.minefen.innersect.mvp.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's cart as last loaded, shared by the screens; refresh (set until it is loaded) asks
 * the cart screens to load it again.
 */
public class ShopCart {
    private static final ShopCart sInstance = new ShopCart();
    private List<ShopItem> mItems = new ArrayList<>();
    private boolean mRefresh = true;

    public static ShopCart getInstance() {
        return sInstance;
    }

    public List<ShopItem> getItems() {
        return mItems;
    }

    public void setItems(List<ShopItem> items) {
        mItems = items == null ? new ArrayList<ShopItem>() : items;
    }

    /**
     * The total of the lines chosen for payment, exact to the cent ("1299", "59.9").
     */
    public String getSelectPrice() {
        BigDecimal total = BigDecimal.ZERO;
        for (ShopItem item : mItems) {
            if (item.payment) {
                total = total.add(new BigDecimal(Float.toString(item.price)).multiply(BigDecimal.valueOf(item.quantity)));
            }
        }
        return total.stripTrailingZeros().toPlainString();
    }

    /**
     * The number of pieces in the cart.
     */
    public int getCommodityCount() {
        int count = 0;
        for (ShopItem item : mItems) {
            count += item.quantity;
        }
        return count;
    }

    public boolean isRefresh() {
        return mRefresh;
    }

    public void setRefresh(boolean refresh) {
        mRefresh = refresh;
    }
}
