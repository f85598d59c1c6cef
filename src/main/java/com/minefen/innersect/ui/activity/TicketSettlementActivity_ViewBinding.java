/*
 * Binds the settlement screen's views to fields of a TicketSettlementActivity and wires three
 * click handlers, using ButterKnife's Utils lookups against the source view. The constructor lets
 * the base binding run first, then looks up each required view and stores it on the target.
 * Clickable views are also kept in fields here so unbind can detach their listeners. unbind clears
 * the target's fields and listeners after the base unbind, so the target must not use these views
 * afterwards.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class TicketSettlementActivity_ViewBinding<T extends TicketSettlementActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Holds the add-address view only so unbind can remove its listener; the two fields below do the
   * same for the address container and the action view.
   */
  private View view2131689737;

  private View view2131689738;

  private View view2131689674;

  @UiThread
  public TicketSettlementActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'mNameView'", TextView.class);
    target.mTelView = Utils.findRequiredViewAsType(source, R.id.tel_view, "field 'mTelView'", TextView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'mAddressView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_address, "field 'mAddAddressView' and method 'addAddress'");
    target.mAddAddressView = view;
    view2131689737 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls addAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.address_container, "field 'mAddressContainer' and method 'selectAddress'");
    target.mAddressContainer = view;
    view2131689738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'mPriceView'", TextView.class);
    // The action view has no field on the target; it is looked up only to attach openPayment.
    view = Utils.findRequiredView(source, R.id.action_view, "method 'openPayment'");
    view2131689674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPayment();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is taken before super.unbind so it stays usable here even if the base call clears
    // the shared reference.
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
    target.mNameView = null;
    target.mTelView = null;
    target.mAddressView = null;
    target.mAddAddressView = null;
    target.mAddressContainer = null;
    target.mPriceView = null;

    view2131689737.setOnClickListener(null);
    view2131689737 = null;
    view2131689738.setOnClickListener(null);
    view2131689738 = null;
    view2131689674.setOnClickListener(null);
    view2131689674 = null;
  }
}
