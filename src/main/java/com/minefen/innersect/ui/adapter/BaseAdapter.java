/*
 * Base for RecyclerView adapters that keep their items in mContent. Subclasses give the row layout
 * for a view type and fill each CommonViewHolder. This class inflates the rows, counts the items
 * and routes row clicks to an optional listener.
 */
package com.minefen.innersect.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are inflated from getLayoutId(viewType) and filled by
 * fillViewHolder; a row click goes to the listener.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * Subclasses may read or replace this list; counting and binding both use whatever it holds at
     * the time.
     */
    protected List<T> mContent = new ArrayList<>();
    protected OnItemClickListener<T> mListener;

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }

    public void setListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract void fillViewHolder(CommonViewHolder holder, int position, T data);

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new CommonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        final T data = mContent.get(position);
        // The listener is read at click time, so one set after binding still gets clicks; the
        // position and item are those captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position, data);
                }
            }
        });
        fillViewHolder(holder, position, data);
    }

    @Override
    public int getItemCount() {
        return mContent.size();
    }

    /**
     * Appends the items.
     */
    public void addItems(List<T> items) {
        // Redraws the whole list, not just the appended range.
        mContent.addAll(items);
        notifyDataSetChanged();
    }
}
