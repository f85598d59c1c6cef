package com.minefen.innersect.ui.adapter;

import com.minefen.innersect.R;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;

public class CommodityListAdapter extends BaseAdapter<String> {

    @Override
    protected int getLayoutId(int viewType) {
        // Every row uses this single layout, whatever the view type.
        return R.layout.viewholder_commodity_list;
    }

    @Override
    protected void fillViewHolder(CommonViewHolder holder, int position, String data) {

    }

}
