package com.minefen.innersect.ui.adapter.viewholder;

/**
 * Lets a view holder fill its views from one model item and its position.
 */
public interface IBindViewHolder<T> {

    void bindViewHolder(T model, int position);
}
