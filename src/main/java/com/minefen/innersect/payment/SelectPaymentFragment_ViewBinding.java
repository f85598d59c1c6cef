/*
 * Finds the payment screen's channel list and title text under the given root and stores them in
 * the fragment; unbind() clears them.
 */
package com.minefen.innersect.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

/**
 * Binds the channel list and the total line.
 */
public class SelectPaymentFragment_ViewBinding implements Unbinder {
  private SelectPaymentFragment target;

  @UiThread
  public SelectPaymentFragment_ViewBinding(SelectPaymentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPaymentFragment target = this.target;
    // A target already cleared means unbind() ran before, which throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
  }
}
