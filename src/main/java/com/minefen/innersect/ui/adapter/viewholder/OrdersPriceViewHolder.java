/*
 * Holds the commodity and transport price text views, found once in the constructor; binding
 * leaves them unchanged, so any text they show is set elsewhere through the public fields.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.minefen.innersect.R;

public class OrdersPriceViewHolder extends BaseViewHolder<String> {
    public TextView priceView;
    public TextView transportView;

    public OrdersPriceViewHolder(View itemView) {
        super(itemView);
        priceView = (TextView) itemView.findViewById(R.id.commodity_price);
        transportView = (TextView) itemView.findViewById(R.id.transport_price);
    }

    @Override
    public void bindViewHolder(String s, int position) {

    }
}
