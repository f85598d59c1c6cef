/*
 * Extends CommonAdapter with one footer row after its items, and the footer shows the selected
 * price from the ShopCart singleton. Both the view type and the binding depend on whether a row is
 * the last position. That row gets an OrdersPriceViewHolder inflated from the footer layout, and
 * every other row goes to CommonAdapter.
 */
package com.minefen.innersect.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minefen.innersect.mvp.model.ShopCart;
import com.minefen.innersect.ui.adapter.viewholder.BaseViewHolder;
import com.minefen.innersect.ui.adapter.viewholder.OrdersPriceViewHolder;

public class ExtendAdapter<T> extends CommonAdapter<T> {
    private static final int CONTENT = 0;
    private static final int FOOT = 1;

    private int mFootLayoutId;

    public ExtendAdapter(int viewHolderType, int layoutId, int footLayout) {
        super(viewHolderType, layoutId);
        this.mFootLayoutId = footLayout;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still shows one row.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With three items the count is 4, so position 3 is FOOT and positions 0 to 2 are CONTENT.
        // Every content row reports type 0.
        return position + 1 == getItemCount() ? FOOT : CONTENT;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == FOOT) {
            // The cast holds because onCreateViewHolder builds an OrdersPriceViewHolder for every
            // FOOT row.
            OrdersPriceViewHolder priceViewHolder = (OrdersPriceViewHolder)holder;
            priceViewHolder.priceView.setText(ShopCart.getInstance().getSelectPrice());
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        if (viewType == FOOT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mFootLayoutId, parent, false);
            baseViewHolder = new OrdersPriceViewHolder(view);
        } else {
            baseViewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return baseViewHolder;
    }

}
