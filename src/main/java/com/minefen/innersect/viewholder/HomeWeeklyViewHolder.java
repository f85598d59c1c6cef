/*
 * Holds the title area, title text, end text and nested RecyclerView of one list row, each looked
 * up once by id so binding code can use them directly.
 */
package com.minefen.innersect.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.minefen.innersect.R;

public class HomeWeeklyViewHolder extends RecyclerView.ViewHolder {

    public View layoutTitle;
    public TextView tvTitle;
    public RecyclerView recyclerView;
    public TextView tvEnd;

    public HomeWeeklyViewHolder(View itemView) {
        super(itemView);
        layoutTitle = itemView.findViewById(R.id.layout_title);
        tvTitle = itemView.findViewById(R.id.tv_title);
        recyclerView = itemView.findViewById(R.id.recycler_view);
        tvEnd = itemView.findViewById(R.id.tv_end);
    }
}
