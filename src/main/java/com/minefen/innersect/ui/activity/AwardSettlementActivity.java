/*
 * Reuses the settlement screen for a single awarded item. start() packs the item with the award id
 * and amount, and the overrides take the price and the extra order fields from those extras.
 */
package com.minefen.innersect.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.minefen.innersect.mvp.model.ShopItem;

import java.util.ArrayList;
import java.util.Map;

/**
 * Confirms the order of an award: the awarded SKU at the amount still to pay.
 */
public class AwardSettlementActivity extends SettlementActivity {

    /**
     * Wraps the one item in a list because the settlement screen reads its items as a list.
     */
    public static void start(Context context, ShopItem item, int onprid, float amount, String from) {
        ArrayList<ShopItem> items = new ArrayList<>();
        items.add(item);
        Intent intent = new Intent(context, AwardSettlementActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("items", items);
        intent.putExtra("onprid", onprid);
        intent.putExtra("amount", amount);
        context.startActivity(intent);
    }

    @Override
    String price() {
        // A missing amount extra gives 0, shown as "0.0".
        return String.valueOf(getIntent().getFloatExtra("amount", 0));
    }

    @Override
    Map<String, String> orderParams() {
        // The parent's order fields are kept and the award fields are added on top.
        Map<String, String> params = super.orderParams();
        params.put("onprid", String.valueOf(getIntent().getIntExtra("onprid", 0)));
        params.put("amount", price());
        // The first item is the only one, since start() always puts exactly one in the list.
        params.put("name", mItems.get(0).name);
        params.put("size", mItems.get(0).size);
        params.put("skuThumbnail", mItems.get(0).skuThumbnail);
        return params;
    }
}
