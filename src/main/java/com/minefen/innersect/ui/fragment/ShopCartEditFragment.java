/*
 * Edit mode of the shopping cart: extends ShopCartFragment and overrides its adapter, bar and
 * actions. Each cart item carries a delete flag. A tap on a line flips it, select-all sets every
 * flag to the checkbox state, and updateBar shows the count and whether all items are marked.
 * Quantity edits only change the local items; action() sends the quantities and then the delete
 * request for the marked ids as one chain.
 */
package com.minefen.innersect.ui.fragment;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.ShopCart;
import com.minefen.innersect.mvp.model.ShopItem;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.ui.adapter.CommonAdapter;
import com.minefen.innersect.ui.adapter.ExtendAdapter;
import com.minefen.innersect.ui.adapter.viewholder.BaseViewHolder;
import com.minefen.innersect.ui.adapter.viewholder.ShopCartEditViewHolder;
import com.minefen.innersect.utils.Util;
import com.minefen.innersect.widget.QuantityView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The cart in edit mode: quantities change here and go to the server on changeQuantity(); a tap
 * on a line marks it for deletion, delete removes the marked lines.
 */
public class ShopCartEditFragment extends ShopCartFragment {

    @Override
    ExtendAdapter<ShopItem> createAdapter() {
        return new ExtendAdapter<ShopItem>(CommonAdapter.SHOP_CART_EDIT, R.layout.viewholder_shop_cart_edit, R.layout.viewholder_cart_price) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (holder instanceof ShopCartEditViewHolder) {
                    // The item is read at bind time and captured by the listener, so the listener
                    // is replaced whenever the holder is rebound to another line.
                    final ShopItem item = mContent.get(position);
                    ((ShopCartEditViewHolder) holder).quantityView.setOnQuantityChangeListener(new QuantityView.OnQuantityChangeListener() {
                        @Override
                        public void onQuantityChange(int quantity) {
                            item.quantity = quantity;
                            // Refreshes the last adapter position after each change; nothing goes
                            // to the server here.
                            notifyItemChanged(getItemCount() - 1);
                        }
                    });
                }
            }
        };
    }

    @Override
    void updateBar() {
        List<ShopItem> marked = marked();
        // Checked only when at least one item is marked and all are: 3 of 3 marked checks it,
        // while 2 of 3 or an empty cart does not.
        mSelectAll.setChecked(!marked.isEmpty() && marked.size() == ShopCart.getInstance().getItems().size());
        mActionView.setText(getString(R.string.shop_delete, marked.size()));
    }

    private List<ShopItem> marked() {
        List<ShopItem> marked = new ArrayList<>();
        for (ShopItem item : ShopCart.getInstance().getItems()) {
            if (item.delete) {
                marked.add(item);
            }
        }
        return marked;
    }

    @Override
    void toggle(ShopItem item, int position) {
        item.delete = !item.delete;
        mAdapter.notifyItemChanged(position);
        updateBar();
    }

    @Override
    void selectAll() {
        for (ShopItem item : ShopCart.getInstance().getItems()) {
            item.delete = mSelectAll.isChecked();
        }
        mAdapter.notifyDataSetChanged();
        updateBar();
    }

    @Override
    void action() {
        // marked() is rebuilt from the cart on each call; nothing changes the flags between this
        // check and the ids below.
        if (marked().isEmpty()) {
            Util.showToast(context, getString(R.string.shop_choose_commodity));
            return;
        }
        Map<String, String> params = params();
        params.put("ids", ids(marked()));
        // The quantities changed here go first, so the cart answered keeps them.
        send(quantities().concatWith(Api.getInstance().deleteShopCart(HttpUtil.getRequest(params))));
    }
}
