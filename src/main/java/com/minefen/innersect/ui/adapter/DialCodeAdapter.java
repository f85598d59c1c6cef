/*
 * Lists dial codes through BaseAdapter, each row showing the code and the country name in the
 * device's language.
 */
package com.minefen.innersect.ui.adapter;

import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.DialCode;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;

import java.util.Locale;

public class DialCodeAdapter extends BaseAdapter<DialCode> {
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.viewholder_dialcode;
    }

    @Override
    protected void fillViewHolder(CommonViewHolder holder, int position, DialCode data) {
        TextView dialCodeView = holder.get(R.id.dial_code);
        dialCodeView.setText(data.dial_code);
        // A Locale with an empty language and the region code yields the country name; for code FR
        // getDisplayCountry gives France in an English locale, and an unknown code comes back as
        // itself.
        Locale loc = new Locale("", data.code);
        TextView countryView = holder.get(R.id.country_view);
        countryView.setText(loc.getDisplayCountry());
    }
}
