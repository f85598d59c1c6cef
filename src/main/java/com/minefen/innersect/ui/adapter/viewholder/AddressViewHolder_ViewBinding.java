/*
 * Binds the address row's views into an AddressViewHolder using ButterKnife's Utils lookups, and
 * unbind clears them again. The delete view is looked up as optional, so a row layout without it
 * leaves deleteView null, while every other lookup is required and throws if its id is missing.
 * Construction runs on the UI thread against the inflated row, and unbind may run only once.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class AddressViewHolder_ViewBinding implements Unbinder {
  private AddressViewHolder target;

  @UiThread
  public AddressViewHolder_ViewBinding(AddressViewHolder target, View source) {
    this.target = target;

    target.deleteView = Utils.findOptionalViewAsType(source, R.id.delete_view, "field 'deleteView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.default_view, "field 'checkBox'", CheckBox.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.telView = Utils.findRequiredViewAsType(source, R.id.tel_view, "field 'telView'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", TextView.class);
    target.editView = Utils.findRequiredView(source, R.id.edit_view, "field 'editView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteView = null;
    target.checkBox = null;
    target.nameView = null;
    target.telView = null;
    target.addressView = null;
    target.editView = null;
  }
}
