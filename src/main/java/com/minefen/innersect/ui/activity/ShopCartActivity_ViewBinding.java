/*
 * Binds the shop cart screen's views from a source view into ShopCartActivity and sends clicks on
 * three views to changeMod, back and goShopping through Butterknife's debouncing listeners. This
 * binding implements Unbinder itself, with no base binding. unbind, which overriding code must
 * call, clears the fields and detaches the three listeners, and a second call throws
 * IllegalStateException.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  private View view2131296285;

  private View view2131296319;

  private View view2131296595;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first, then cast, so the same instance serves as the typed field and the
    // click target; the cast throws if action_view is not a TextView.
    view = Utils.findRequiredView(source, R.id.action_view, "field 'mActionView' and method 'changeMod'");
    target.mActionView = Utils.castView(view, R.id.action_view, "field 'mActionView'", TextView.class);
    view2131296285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMod();
      }
    });
    target.mEmptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'back'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", ImageView.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // This view is only a click target with no activity field, yet it is still kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.go_shopping, "method 'goShopping'");
    view2131296595 = view;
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
    ShopCartActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionView = null;
    target.mEmptyView = null;
    target.backView = null;

    view2131296285.setOnClickListener(null);
    view2131296285 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
