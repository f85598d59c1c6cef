/*
 * Holder for rows with no content; binding a string to it changes nothing on screen.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.view.View;

@SuppressWarnings("unused")
public class EmptyViewHolder extends BaseViewHolder<String> {

    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViewHolder(String s, int position) {
        //empty view
    }
}
