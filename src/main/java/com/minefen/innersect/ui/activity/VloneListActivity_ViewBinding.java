/*
 * Connects a VloneListActivity to its layout. The constructor looks up the required views, stores
 * them in the activity's fields and sets debounced click listeners that call back or openShopCart.
 * The three clickable views are kept in fields so that unbind can remove their listeners. unbind
 * clears the target's view fields and then its own target, so a second call throws
 * IllegalStateException.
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

public class VloneListActivity_ViewBinding<T extends VloneListActivity> implements Unbinder {
  protected T target;

  private View view2131689720;

  private View view2131689641;

  private View view2131689718;

  @UiThread
  public VloneListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The title view is both stored in a field and clickable, so it is fetched once as a plain
    // View, cast for the field, and also given the back listener.
    view = Utils.findRequiredView(source, R.id.shop_title, "field 'mTitleView' and method 'back'");
    target.mTitleView = Utils.castView(view, R.id.shop_title, "field 'mTitleView'", TextView.class);
    view2131689720 = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled on the
    // main thread, so a fast double tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mInfoView1 = Utils.findRequiredViewAsType(source, R.id.info_view1, "field 'mInfoView1'", TextView.class);
    target.mInfoView2 = Utils.findRequiredViewAsType(source, R.id.info_view2, "field 'mInfoView2'", TextView.class);
    // back_view has no field on the target; only its listener is set.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'back'");
    view2131689641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_cart_view, "method 'openShopCart'");
    view2131689718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShopCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTitleView = null;
    target.mInfoView1 = null;
    target.mInfoView2 = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous listener classes.
    view2131689720.setOnClickListener(null);
    view2131689720 = null;
    view2131689641.setOnClickListener(null);
    view2131689641 = null;
    view2131689718.setOnClickListener(null);
    view2131689718 = null;

    this.target = null;
  }
}
