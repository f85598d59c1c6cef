/*
 * Shows a single string in the item's title view, looking the TextView up again on every bind
 * before setting the text.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.minefen.innersect.R;

public class TextViewHolder extends BaseViewHolder<String> {
    public TextView textView;

    public TextViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindViewHolder(String s, int position) {
        textView = (TextView) itemView.findViewById(R.id.title_view);
        textView.setText(s);
    }
}
