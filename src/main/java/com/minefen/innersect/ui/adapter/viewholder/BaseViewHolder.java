/*
 * Joins RecyclerView.ViewHolder with IBindViewHolder so adapters can call bindViewHolder on any
 * row.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row that binds one model.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements IBindViewHolder<T> {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
