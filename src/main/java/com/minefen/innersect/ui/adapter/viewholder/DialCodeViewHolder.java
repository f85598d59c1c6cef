/*
 * Shows one dial-code entry: the dial code text as given, and the country name that the platform
 * locale data derives from the entry's country code.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.DialCode;

import java.util.Locale;

public class DialCodeViewHolder extends BaseViewHolder<DialCode> {

    @BindView(R.id.dial_code)
    public TextView codeView;
    @BindView(R.id.country_view)
    public TextView countryView;

    public DialCodeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindViewHolder(DialCode dialCode, int position) {
        codeView.setText(dialCode.dial_code);
        // An empty language makes a country-only locale, so code "FR" shows as "France" on an
        // English device, in the device's default language.
        Locale locale = new Locale("", dialCode.code);
        countryView.setText(locale.getDisplayCountry());
    }
}
