/*
 * Binds a ShopFragment to its layout. The action view is stored as a TextView and its click calls
 * changeMod; the empty view is stored as it is; the go-shopping view only gets a click that calls
 * goShopping. unbind nulls the two fragment fields and removes both listeners through the saved
 * view references.
 */
package com.minefen.innersect.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * These fields let unbind reach the clickable views. goShoppingView is the only reference to its
   * view, since the fragment has no field for it.
   */
  private View actionView;

  private View goShoppingView;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_view, "field 'mActionView' and method 'changeMod'");
    target.mActionView = Utils.castView(view, R.id.action_view, "field 'mActionView'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMod();
      }
    });
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.go_shopping, "method 'goShopping'");
    goShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShopping();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    // A repeated unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionView = null;
    target.mEmptyView = null;

    actionView.setOnClickListener(null);
    actionView = null;
    goShoppingView.setOnClickListener(null);
    goShoppingView = null;
  }
}
