/*
 * Lists after-sale entries by title only, reusing the help list's row layout whatever the view
 * type.
 */
package com.minefen.innersect.ui.adapter;

import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.AfterInfo;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;

public class SaleAfterAdapter extends BaseAdapter<AfterInfo.Content> {
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.viewholder_help;
    }

    @Override
    protected void fillViewHolder(CommonViewHolder holder, int position, AfterInfo.Content data) {

        TextView title = holder.get(R.id.title_view);
        title.setText(data.title);
    }
}
