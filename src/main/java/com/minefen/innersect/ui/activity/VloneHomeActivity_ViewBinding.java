/*
 * Connects VloneHomeActivity's layout to its fields and click methods. The constructor looks up
 * each required view in source, stores the two city images in the target's fields and attaches
 * click listeners that call selectStore, back, openShopCart and goToStore. Each clicked view is
 * kept in a private field so unbind can later detach its listener. unbind clears the target's
 * fields and every listener; calling it a second time throws.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class VloneHomeActivity_ViewBinding<T extends VloneHomeActivity> implements Unbinder {
  protected T target;

  private View view2131689718;

  private View view2131689719;

  private View view2131689716;

  private View view2131689717;

  private View view2131689641;

  @UiThread
  public VloneHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.beijing_view, "field 'mBeijingView' and method 'selectStore'");
    target.mBeijingView = Utils.castView(view, R.id.beijing_view, "field 'mBeijingView'", ImageView.class);
    view2131689716 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // quick double tap does not run selectStore twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStore(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chengdu_view, "field 'mChengduView' and method 'selectStore'");
    target.mChengduView = Utils.castView(view, R.id.chengdu_view, "field 'mChengduView'", ImageView.class);
    view2131689717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStore(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.go_shopping, "method 'goToStore'");
    view2131689719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToStore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check turns a second call into an error
    // instead of a null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBeijingView = null;
    target.mChengduView = null;

    view2131689716.setOnClickListener(null);
    view2131689716 = null;
    view2131689717.setOnClickListener(null);
    view2131689717 = null;
    view2131689641.setOnClickListener(null);
    view2131689641 = null;
    view2131689718.setOnClickListener(null);
    view2131689718 = null;
    view2131689719.setOnClickListener(null);
    view2131689719 = null;

    this.target = null;
  }
}
