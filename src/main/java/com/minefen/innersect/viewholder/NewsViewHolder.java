/*
 * Holds the image, type, title and time views of one news row, each found once by id when the
 * holder is built so binding code need not search again.
 */
package com.minefen.innersect.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;

public class NewsViewHolder extends RecyclerView.ViewHolder{

    public ImageView img;
    public TextView tvType;
    public TextView tvTitle;
    public TextView tvTime;

    public NewsViewHolder(View itemView) {
        super(itemView);
        img = itemView.findViewById(R.id.img);
        tvType = itemView.findViewById(R.id.tv_type);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvTime = itemView.findViewById(R.id.tv_time);
    }
}
