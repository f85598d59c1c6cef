/*
 * Lists FAQ entries as rows, each with a question and a hidden answer. onBindViewHolder fills both
 * texts and resets each row to its folded look. A tap passes the row's holder to the listener,
 * which can then change the row, for example by showing tvContent. Rows have no state of their
 * own, so an opened answer is folded again when its row is rebound.
 */
package com.minefen.innersect.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.model.DrawLotFAQ;

import java.util.ArrayList;

/**
 * FAQ rows: a question with its answer folded away; a tap on the row goes to the listener.
 */
public class DrawLotsFAQAdapter extends RecyclerView.Adapter<DrawLotsFAQAdapter.ViewHolder> {
    ArrayList<DrawLotFAQ> list;
    OnItemClickListener listener;

    public interface OnItemClickListener {
        /**
         * Gets the holder rather than a position, so the listener can change that row's views
         * directly.
         */
        void onClick(ViewHolder holder);
    }

    public DrawLotsFAQAdapter(ArrayList<DrawLotFAQ> list) {
        this.list = list;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draw_lots_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getQuestion());
        holder.tvContent.setText(list.get(position).getAnswer());
        // Recycled holders may arrive with an answer still shown, so each bind folds the row
        // again.
        holder.tvContent.setVisibility(View.GONE);
        // The arrow sits on the right of the question and matches the folded state.
        holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.gray_down_arrow, 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so setListener also takes effect for rows
                // bound earlier.
                if (listener != null) {
                    listener.onClick(holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        public TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
