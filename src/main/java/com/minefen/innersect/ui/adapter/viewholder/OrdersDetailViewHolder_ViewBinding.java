/*
 * Connects the four view fields of an OrdersDetailViewHolder to views in its item layout by id,
 * checking each type, and nulls them on unbind so the holder no longer references those views.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.minefen.innersect.R;

public class OrdersDetailViewHolder_ViewBinding<T extends OrdersDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrdersDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the constructor throw,
    // with the quoted field name in the message.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.image_container, "field 'mContainer'", FlexboxLayout.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'orderStatus'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantity_view, "field 'quantityView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContainer = null;
    target.orderStatus = null;
    target.nameView = null;
    target.quantityView = null;

    this.target = null;
  }
}
