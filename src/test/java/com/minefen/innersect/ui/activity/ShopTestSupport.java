/*
 * Puts the stub server's cart for the test user into a known state using the app's own network
 * interfaces. cart() logs in, then reads the current lines with cartInfo() and deletes all of them
 * in one request. It then adds each given SKU with its own blocking call and marks the shared
 * ShopCart for refresh. params() supplies the uid that every request carries, so login has to come
 * first.
 */
package com.minefen.innersect.ui.activity;

import com.minefen.innersect.TestSupport;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.mvp.model.ShopCart;
import com.minefen.innersect.mvp.model.ShopCartInfo;
import com.minefen.innersect.mvp.model.ShopItem;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Logs in and fills the stub server's cart through the app's own calls.
 */
public final class ShopTestSupport {

    /** Logs in and leaves one of each SKU in the cart, chosen for payment. */
    public static void cart(int... skuIds) {
        TestSupport.login();
        List<String> ids = new ArrayList<>();
        for (ShopItem item : cartInfo().cartList) {
            ids.add(String.valueOf(item.id));
        }
        // The delete runs only when lines exist, because with none the ids value would be an empty
        // string.
        if (!ids.isEmpty()) {
            Map<String, String> params = params();
            params.put("ids", String.join(",", ids));
            Api.getInstance().deleteShopCart(HttpUtil.getRequest(params)).toBlocking().first();
        }
        for (int skuId : skuIds) {
            Map<String, String> params = params();
            params.put("skuId", String.valueOf(skuId));
            // The synchronous call can throw a checked exception; rethrowing it unchecked keeps
            // cart() free of a throws clause and fails the calling test at once.
            try {
                ApiManager.getApi(2).addShopCart(HttpUtil.getRequest(params)).execute();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // The cart changed outside the app's screens, so the shared model is told to refresh.
        ShopCart.getInstance().setRefresh(true);
    }

    public static ShopCartInfo cartInfo() {
        return Api.getInstance().getShopCartList(AccountInfo.getInstance().getUserId(), 1, 100).toBlocking().first().data;
    }

    private static Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", AccountInfo.getInstance().getUserId());
        return params;
    }
}
