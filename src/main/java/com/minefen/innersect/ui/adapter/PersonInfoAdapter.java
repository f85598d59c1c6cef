/*
 * Shows a list of rows, each pairing a title string with an icon drawable resource id, all in one
 * layout whatever the view type.
 */
package com.minefen.innersect.ui.adapter;

import android.util.Pair;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;

/**
 * Each item's first value is the text and its second value is the resource id passed to
 * setImageResource.
 */
public class PersonInfoAdapter extends BaseAdapter<Pair<String, Integer>> {
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.viewholder_person_info;
    }

    @Override
    protected void fillViewHolder(CommonViewHolder holder, int position, Pair<String, Integer> data) {
        ((TextView) holder.get(R.id.title_view)).setText(data.first);
        ((ImageView) holder.get(R.id.icon_view)).setImageResource(data.second);
    }
}
