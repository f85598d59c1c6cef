/*
 * Connects a PaymentActivity to its inflated layout. The constructor looks up six views by id,
 * stores them in the activity's fields, and attaches click listeners that call selectAddress and
 * openPayment. The two clickable views are also kept in private fields so that unbind can detach
 * their listeners. unbind then nulls the activity's fields and the target, and it can succeed only
 * once per binding.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class PaymentActivity_ViewBinding<T extends PaymentActivity> implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as already cleared.
   */
  protected T target;

  private View view2131689691;

  private View view2131689708;

  @UiThread
  public PaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'mNameView'", TextView.class);
    target.mTelView = Utils.findRequiredViewAsType(source, R.id.tel_view, "field 'mTelView'", TextView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'mAddressView'", TextView.class);
    // add_address is both stored as mAddAddressView and wired to selectAddress, so one lookup
    // serves both. A missing view throws, and this description goes into the message.
    view = Utils.findRequiredView(source, R.id.add_address, "field 'mAddAddressView' and method 'selectAddress'");
    target.mAddAddressView = view;
    view2131689691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    target.mAddressContainer = Utils.findRequiredView(source, R.id.address_container, "field 'mAddressContainer'");
    view = Utils.findRequiredView(source, R.id.action_view, "method 'openPayment'");
    view2131689708 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call openPayment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPayment();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, before it reaches the fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mNameView = null;
    target.mTelView = null;
    target.mAddressView = null;
    target.mAddAddressView = null;
    target.mAddressContainer = null;

    view2131689691.setOnClickListener(null);
    view2131689691 = null;
    view2131689708.setOnClickListener(null);
    view2131689708 = null;

    this.target = null;
  }
}
