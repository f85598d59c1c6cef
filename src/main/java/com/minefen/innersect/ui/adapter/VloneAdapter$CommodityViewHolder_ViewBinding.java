/*
 * Fills the three text fields of VloneAdapter.CommodityViewHolder from an inflated row when the
 * holder calls ButterKnife.bind, and clears them again on unbind. It attaches no click listeners;
 * VloneAdapter sets those itself in onBindViewHolder.
 */
package com.minefen.innersect.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class VloneAdapter$CommodityViewHolder_ViewBinding<T extends VloneAdapter.CommodityViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VloneAdapter$CommodityViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the view or the view is not a TextView, so both
    // commodity layouts must contain all three.
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
    target.numView = Utils.findRequiredViewAsType(source, R.id.num_view, "field 'numView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'descView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once, since it nulls target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusView = null;
    target.numView = null;
    target.descView = null;

    this.target = null;
  }
}
