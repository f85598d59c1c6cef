/*
 * Shows one row made of a title string and a drawable resource id, taken from the pair's first and
 * second values.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;

public class PersonInfoViewHolder extends BaseViewHolder<Pair<String, Integer>> {

    public TextView title;
    public ImageView icon;

    public PersonInfoViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.title_view);
        icon = (ImageView) itemView.findViewById(R.id.icon_view);
    }

    @Override
    public void bindViewHolder(Pair<String, Integer> pair, int position) {
        title.setText(pair.first);
        // pair.second is unboxed to an int resource id here, so it must not be null.
        icon.setImageResource(pair.second);
    }
}
