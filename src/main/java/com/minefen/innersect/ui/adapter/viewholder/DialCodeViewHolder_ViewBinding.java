/*
 * Wires the two TextView fields of a DialCodeViewHolder to views in its item layout, and clears
 * them again on unbind.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class DialCodeViewHolder_ViewBinding<T extends DialCodeViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DialCodeViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time, naming the field, if the id is missing or the
    // view is not a TextView.
    target.countryView = Utils.findRequiredViewAsType(source, R.id.country_view, "field 'countryView'", TextView.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.dial_code, "field 'codeView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding works only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.countryView = null;
    target.codeView = null;

    this.target = null;
  }
}
