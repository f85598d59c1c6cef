/*
 * Binds product content beans into a RecyclerView of at most six cards. Each card shows an image,
 * the brand, the sale price and, only when it is higher than the sale price, a struck-through
 * original price, plus a hint image that depends on status. The list and context passed to the
 * constructor are read on every bind, and tapping a card hands the bean's schema to
 * Util.goToTarget.
 */
package com.minefen.innersect.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.model.HomeItem;
import com.minefen.innersect.utils.Util;

import java.util.List;

public class HomeWeeklyItemAdapter extends RecyclerView.Adapter<HomeWeeklyItemAdapter.ViewHolder> {
    List<HomeItem.ContentBean> list;
    Context context;

    public HomeWeeklyItemAdapter(List<HomeItem.ContentBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_product, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeItem.ContentBean contentBean = list.get(position);
        Util.loadImageWithPlaceHolder(context, contentBean.getPicUrl(), holder.img);
        holder.tvName.setText(contentBean.getBrand());
        // Both prices are strings parsed as doubles, so a non-numeric value throws
        // NumberFormatException here. A sale price of "99" against an original of "99" hides the
        // original price, while "79" against "99" shows it struck through.
        if (Double.valueOf(contentBean.getSalePrice()) >= Double.valueOf(contentBean.getOriginalPrice())) {
            holder.originalPrice.setVisibility(View.GONE);
        } else {
            holder.originalPrice.setVisibility(View.VISIBLE);
            holder.originalPrice.setText("¥ " + contentBean.getOriginalPrice());
            holder.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.salePrice.setText("¥ " + contentBean.getSalePrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.goToTarget(context, contentBean.getSchema());
            }
        });
        // The hint image shows for every status except 2. INVISIBLE keeps its space, so the card
        // layout does not shift between the two states.
        if (contentBean.getStatus() != 2) {
            holder.imgHint.setVisibility(View.VISIBLE);
        } else {
            holder.imgHint.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at six and treats a null list as empty: 10 items give 6 rows, 4 items
        // give 4 and null gives 0.
        int size;
        if (list == null) {
            size = 0;
        } else if (list.size() > 6) {
            size = 6;
        } else {
            size = list.size();
        }
        return size;
    }

    /**
     * Looks up the five child views once per inflated row, so each bind reuses them instead of
     * searching again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tvName;
        TextView salePrice;
        TextView originalPrice;
        ImageView imgHint;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            salePrice = (TextView) itemView.findViewById(R.id.tv_salePrice);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_originalPrice);
            imgHint = (ImageView) itemView.findViewById(R.id.img_hint);
        }
    }
}
