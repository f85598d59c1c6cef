/*
 * Butter Knife binding for the form fragment. The constructor finds the nine required input fields
 * in the inflated view, assigns them to the fragment, and routes a debounced click on the country
 * field to chooseCountry. unbind clears those references and the listener, and it may run only
 * once.
 */
package com.minefen.innersect.credit_card_pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class WriteBillAddressFragment_ViewBinding implements Unbinder {
  private WriteBillAddressFragment target;

  private View tvCountryView;

  @UiThread
  public WriteBillAddressFragment_ViewBinding(final WriteBillAddressFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextInputEditText.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_firstName, "field 'tvFirstName'", TextInputEditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextInputEditText.class);
    // The country view is also kept in a field so that unbind can remove its click listener,
    // because it is the only bound view that gets one.
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'chooseCountry'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextInputEditText.class);
    tvCountryView = view;
    // Butter Knife's debouncing listener filters quick repeated taps, so one burst of taps opens
    // the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseCountry();
      }
    });
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextInputEditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextInputEditText.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextInputEditText.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextInputEditText.class);
    target.tvPostcode = Utils.findRequiredViewAsType(source, R.id.tv_postcode, "field 'tvPostcode'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteBillAddressFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvFirstName = null;
    target.tvPhone = null;
    target.tvCountry = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvDetail = null;
    target.tvMail = null;
    target.tvPostcode = null;

    // Removing the listener drops the anonymous listener's hold on the fragment.
    tvCountryView.setOnClickListener(null);
    tvCountryView = null;
  }
}
