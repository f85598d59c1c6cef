/*
 * Binds the personal info screen. The user text, recycler view and message icon are stored into
 * PersonInfoFragment, and six entry views (order, coupon, award, account, setting and draw lot)
 * each call the fragment's open method with the tapped view. That view is the only thing that
 * differs between the six calls. Each entry view is held in a field so unbind can remove its
 * listener; unbind nulls the fragment fields first and throws if the binding was already cleared.
 */
package com.minefen.innersect.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class PersonInfoFragment_ViewBinding implements Unbinder {
  private PersonInfoFragment target;

  private View orderView;

  private View couponView;

  private View awardView;

  private View accountView;

  private View settingView;

  private View drawLotView;

  @UiThread
  public PersonInfoFragment_ViewBinding(final PersonInfoFragment target, View source) {
    this.target = target;

    target.mUserView = Utils.findRequiredViewAsType(source, R.id.user_view, "field 'mUserView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mMessageView = Utils.findRequiredViewAsType(source, R.id.message_view, "field 'mMessageView'", ImageView.class);
    View view;
    // Every lookup is required, so a layout lacking any of the six ids throws during construction
    // with a message naming open.
    view = Utils.findRequiredView(source, R.id.order_view, "method 'open'");
    orderView = view;
    // Debouncing keeps a quick double tap on an entry from calling open twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_view, "method 'open'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.award_view, "method 'open'");
    awardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_view, "method 'open'");
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_view, "method 'open'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_lot_view, "method 'open'");
    drawLotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserView = null;
    target.mRecyclerView = null;
    target.mMessageView = null;

    // Detaching each listener drops that view's reference to the fragment, so the views can
    // outlive it without holding it.
    orderView.setOnClickListener(null);
    orderView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    awardView.setOnClickListener(null);
    awardView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    drawLotView.setOnClickListener(null);
    drawLotView = null;
  }
}
