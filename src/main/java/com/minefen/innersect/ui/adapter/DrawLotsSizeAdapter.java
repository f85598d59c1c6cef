/*
 * Shows a list of sizes as flexbox chips and reports taps to a listener. Each chip is coloured
 * from two things: whether its entry is full, and whether its position equals selected. A tap only
 * forwards the position, the entry's id and its size text. The adapter never changes selected
 * itself, so a caller that wants the highlight to move must call setSelected and then have the
 * rows rebound.
 */
package com.minefen.innersect.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.DrawLotSize;

import java.util.ArrayList;

public class DrawLotsSizeAdapter extends RecyclerView.Adapter<DrawLotsSizeAdapter.ViewHolder> {
    ArrayList<DrawLotSize> list;
    Context context;
    /**
     * Adapter position of the highlighted chip; -1 matches no row, so nothing is highlighted until
     * setSelected is called.
     */
    public int selected = -1;

    public interface OnItemClickListener {
        /**
         * Receives the tapped position together with that entry's getId() as sid and its getSize()
         * text.
         */
        void OnItemClick(int position,String sid,String size);
    }

    OnItemClickListener onItemClickListener;

    public DrawLotsSizeAdapter(ArrayList<DrawLotSize> list, Context context) {
        this.list = list;
        this.context=context;
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Only stores the index; nothing is redrawn until the RecyclerView rebinds the rows.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draw_lots_size, parent, false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvSize.setText(list.get(position).getSize());
        // Full entries always get grey text, and selection only swaps their pale background for a
        // slightly darker grey; open entries turn white on black when selected and black on pale
        // grey otherwise.
        if (list.get(position).isFull()) {
            if (selected == position) {
                holder.tvSize.setTextColor(context.getResources().getColor(R.color.gray_FF9A9B9D));

                holder.tvSize.setBackgroundColor(context.getResources().getColor(R.color.gray_FFEEEEEE));
            } else {
                holder.tvSize.setTextColor(context.getResources().getColor(R.color.gray_FF9A9B9D));

                holder.tvSize.setBackgroundColor(context.getResources().getColor(R.color.gray_F8F8F8));
            }
        } else {
            if (selected == position) {
                holder.tvSize.setTextColor(context.getResources().getColor(R.color.all_white));

                holder.tvSize.setBackgroundColor(context.getResources().getColor(R.color.all_black));
            } else {
                holder.tvSize.setTextColor(context.getResources().getColor(R.color.all_black));

                holder.tvSize.setBackgroundColor(context.getResources().getColor(R.color.gray_F8F8F8));
            }
        }

        ViewGroup.LayoutParams lp = holder.tvSize.getLayoutParams();
        // Only when the chip sits directly in a FlexboxLayoutManager is it given flex grow 1, so
        // the chips on a row stretch to fill its width.
        if (lp instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flexboxLp = (FlexboxLayoutManager.LayoutParams) holder.tvSize.getLayoutParams();
            flexboxLp.setFlexGrow(1.0f);

        }
        holder.tvSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener means taps are ignored; full entries still report taps, so the
                // receiver must check isFull itself.
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position,list.get(position).getId(),  list.get(position).getSize());
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSize;


        public ViewHolder(View itemView) {
            super(itemView);
            tvSize=(TextView) itemView.findViewById(R.id.tv_size);

        }
    }
}
