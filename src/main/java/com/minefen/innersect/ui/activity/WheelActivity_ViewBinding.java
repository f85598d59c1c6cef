/*
 * Wires WheelActivity to its layout for ButterKnife. The three reel views are looked up as plain
 * Views, and the start view gets a debounced listener that calls start. The start view is kept in
 * view2131689532 so that unbind can remove its listener before clearing the reel fields and the
 * target.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class WheelActivity_ViewBinding<T extends WheelActivity> implements Unbinder {
  protected T target;

  private View view2131689532;

  @UiThread
  public WheelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // No type check is done because the fields are declared as View; only a missing view makes
    // this throw.
    target.mWheelView1 = Utils.findRequiredView(source, R.id.wheel_first, "field 'mWheelView1'");
    target.mWheelView2 = Utils.findRequiredView(source, R.id.wheel_second, "field 'mWheelView2'");
    target.mWheelView3 = Utils.findRequiredView(source, R.id.wheel_third, "field 'mWheelView3'");
    view = Utils.findRequiredView(source, R.id.start, "method 'start'");
    view2131689532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise reach the already nulled
    // view2131689532.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWheelView1 = null;
    target.mWheelView2 = null;
    target.mWheelView3 = null;

    view2131689532.setOnClickListener(null);
    view2131689532 = null;

    this.target = null;
  }
}
