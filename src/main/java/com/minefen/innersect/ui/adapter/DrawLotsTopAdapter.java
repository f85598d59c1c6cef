/*
 * Shows a list of names, one item_draw_lots_top cell each, read straight from the list given to
 * the constructor.
 */
package com.minefen.innersect.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minefen.innersect.R;

import java.util.List;

/**
 * The winners of a draw, one name a cell.
 */
public class DrawLotsTopAdapter extends RecyclerView.Adapter<DrawLotsTopAdapter.ViewHolder> {
    /**
     * Held as given, not copied; changes to it appear only after the owner notifies the adapter.
     */
    List<String> list;

    public DrawLotsTopAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draw_lots_top, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every bind.
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
