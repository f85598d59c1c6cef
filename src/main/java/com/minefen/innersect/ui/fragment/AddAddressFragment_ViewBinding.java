/*
 * Wires the add-address form. The constructor stores the name, phone, city, detail and
 * default-flag widgets into the fragment, and hooks two tappable views to the fragment's selectTel
 * and showSelect methods. Those two views are kept in fields so unbind can detach their listeners
 * before dropping them, and unbind also nulls the fragment's widget fields. Each lookup is
 * required, so a layout missing any of these ids makes construction throw.
 */
package com.minefen.innersect.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class AddAddressFragment_ViewBinding implements Unbinder {
  private AddAddressFragment target;

  private View selectTelView;

  private View selectAddressView;

  @UiThread
  public AddAddressFragment_ViewBinding(final AddAddressFragment target, View source) {
    this.target = target;

    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'mNameView'", EditText.class);
    target.mTelView = Utils.findRequiredViewAsType(source, R.id.tel_view, "field 'mTelView'", EditText.class);
    target.mCityView = Utils.findRequiredViewAsType(source, R.id.city_view, "field 'mCityView'", TextView.class);
    target.mDetailView = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'mDetailView'", EditText.class);
    target.mDefaultView = Utils.findRequiredViewAsType(source, R.id.default_view, "field 'mDefaultView'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.select_tel, "method 'selectTel'");
    selectTelView = view;
    // DebouncingOnClickListener drops extra taps that arrive in quick succession, so a double tap
    // calls selectTel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTel();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_address, "method 'showSelect'");
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameView = null;
    target.mTelView = null;
    target.mCityView = null;
    target.mDetailView = null;
    target.mDefaultView = null;

    // Listeners are removed before the references are dropped, so a view that outlives the
    // fragment no longer holds the inner classes that point at it.
    selectTelView.setOnClickListener(null);
    selectTelView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
  }
}
