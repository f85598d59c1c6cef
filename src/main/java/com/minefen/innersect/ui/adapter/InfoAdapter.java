/*
 * Backs a RecyclerView of information items, each row showing an image, title and time and opening
 * InfoDetailActivity as an information item when tapped. addItems replaces the list and
 * appendItems adds more to its end. getLastTimestamp gives the last item's ptime, or the current
 * time when nothing is loaded.
 */
package com.minefen.innersect.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.Information;
import com.minefen.innersect.ui.activity.InfoDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.InfoViewHolder> {

    private List<Information> mContent = new ArrayList<>();

    public void addItems(List<Information> list) {
        // Unlike the pager adapters, this accepts an empty list and clears the rows.
        if (list != null) {
            mContent.clear();
            mContent.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void appendItems(List<Information> list) {
        if (list != null) {
            mContent.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * With three items loaded it returns the third's ptime; with none, the current time.
     */
    public long getLastTimestamp() {
        long ptime;
        if (mContent != null && !mContent.isEmpty()) {
            int size = mContent.size();
            ptime = mContent.get(size - 1).ptime;
        } else {
            ptime = System.currentTimeMillis();
        }
        return ptime;
    }

    @Override
    public void onBindViewHolder(final InfoViewHolder holder, int position) {
        final Information info = mContent.get(position);
        holder.titleView.setText(info.title);
        holder.timeView.setText(info.getTime());
        final Context context = holder.itemView.getContext();
        // A new listener is set on each bind so a recycled row opens its current item, not the one
        // it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InfoDetailActivity.class);
                intent.putExtra("info_id", info.id);
                // is_info marks the detail as an information item; the brand tiles send info_id
                // alone.
                intent.putExtra("is_info", true);
                context.startActivity(intent);
            }
        });
        // Loading into a recycled ImageView replaces any Glide request still pending on it, so an
        // old image does not land on the new row.
        Glide
                .with(context)
                .load(info.imgsrc)
                .crossFade()
                .into(holder.imageView);
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, since RecyclerView adds
        // the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_infomation, parent, false);
        return new InfoViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mContent.size();
    }

    /**
     * Caches the row's three views once so binding skips findViewById.
     */
    static class InfoViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView titleView;
        TextView timeView;

        public InfoViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.info_image);
            titleView = (TextView) itemView.findViewById(R.id.title_view);
            timeView = (TextView) itemView.findViewById(R.id.time_view);
        }
    }
}
