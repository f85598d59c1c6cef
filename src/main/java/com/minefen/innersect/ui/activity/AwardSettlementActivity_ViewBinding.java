/*
 * Binds the award checkout screen: a recycler view, name, phone and address text, a price label, a
 * scroll view, and three clickable views for adding an address, picking one and opening payment.
 * Those three clickable views are stored on the activity so its code can reach them. They are also
 * kept privately here so unbind can remove their listeners. Lookups run in order, and the first
 * missing or mistyped id aborts the constructor with an exception naming the field or method.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class AwardSettlementActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AwardSettlementActivity target;

  private View addAddressView;
  private View addressContainerView;
  private View actionView;

  @UiThread
  public AwardSettlementActivity_ViewBinding(AwardSettlementActivity target) {
    // Uses the decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AwardSettlementActivity_ViewBinding(final AwardSettlementActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'mNameView'", TextView.class);
    target.mTelView = Utils.findRequiredViewAsType(source, R.id.tel_view, "field 'mTelView'", TextView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'mAddressView'", TextView.class);
    View view;
    // There is no castView here: the activity field accepts a plain View, so any view type under
    // this id satisfies it.
    view = Utils.findRequiredView(source, R.id.add_address, "field 'mAddAddressView' and method 'addAddress'");
    target.mAddAddressView = view;
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.address_container, "field 'mAddressContainer' and method 'selectAddress'");
    target.mAddressContainer = view;
    addressContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    // The price label lives under info_view rather than a price-named id; changing the layout id
    // or this lookup alone breaks binding.
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'mPriceView'", TextView.class);
    // The activity keeps this as a plain View, and the private actionView field holds the same
    // instance for listener removal.
    view = Utils.findRequiredView(source, R.id.action_view, "field 'mActionView' and method 'openPayment'");
    target.mActionView = view;
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPayment();
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    AwardSettlementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mNameView = null;
    target.mTelView = null;
    target.mAddressView = null;
    target.mAddAddressView = null;
    target.mAddressContainer = null;
    target.mPriceView = null;
    target.mActionView = null;
    target.mScrollView = null;

    addAddressView.setOnClickListener(null);
    addAddressView = null;
    addressContainerView.setOnClickListener(null);
    addressContainerView = null;
    actionView.setOnClickListener(null);
    actionView = null;

    super.unbind();
  }
}
