/*
 * Shows commodities in a list through BaseAdapter, using one row layout for every view type and
 * filling each row with the thumbnail, name and sale price.
 */
package com.minefen.innersect.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.CommodityViewModel;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;
import com.minefen.innersect.utils.Util;

public class CommodityListAdapter extends BaseAdapter<CommodityViewModel.Commodity> {

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.viewholder_commodity_list;
    }

    @Override
    protected void fillViewHolder(CommonViewHolder holder, int position, CommodityViewModel.Commodity data) {
        // Loads the thumbnail with a placeholder, then shows the name and the sale price after a
        // yen sign, so a price of 99 shows as ￥99.
        Util.loadImageWithPlaceHolder(holder.itemView.getContext(), data.thumbnail, (ImageView) holder.get(R.id.image_view));
        ((TextView) holder.get(R.id.name_view)).setText(data.name);
        ((TextView) holder.get(R.id.price_view)).setText("￥" + data.salePrice);
    }

}
