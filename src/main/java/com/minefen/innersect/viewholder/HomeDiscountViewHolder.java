/*
 * Holds the views of one list row that has a title area, an image, name, subtitle and end texts,
 * and a nested RecyclerView. The constructor looks up each field once by id, so binding code can
 * read the fields directly instead of searching the row again.
 */
package com.minefen.innersect.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;

public class HomeDiscountViewHolder extends RecyclerView.ViewHolder{

    public View layoutTitle;
    public TextView tvTitle;
    public ImageView img;
    public TextView tvEnd;
    public TextView tvName;
    public TextView tvSubName;
    public RecyclerView recyclerView;

    /**
     * findViewById returns null for an id that the inflated row layout lacks, so the matching
     * field then stays null.
     */
    public HomeDiscountViewHolder(View itemView) {
        super(itemView);

        layoutTitle = itemView.findViewById(R.id.layout_title);
        tvTitle = itemView.findViewById(R.id.tv_title);
        img = itemView.findViewById(R.id.img);
        tvEnd = itemView.findViewById(R.id.tv_end);
        tvName = itemView.findViewById(R.id.tv_name);
        tvSubName = itemView.findViewById(R.id.tv_subName);
        recyclerView = itemView.findViewById(R.id.recycler_view);
    }
}
