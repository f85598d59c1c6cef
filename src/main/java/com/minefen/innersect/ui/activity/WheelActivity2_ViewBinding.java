/*
 * Wires WheelActivity2 to its layout for ButterKnife. The constructor puts the wheel_second view
 * into mWheelView2, checked as a WheelView, and sends debounced taps on the start view to start.
 * unbind clears that field, removes the listener held by view2131689532 and drops the target, so a
 * second call throws IllegalStateException.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;
import com.minefen.innersect.widget.WheelView;

public class WheelActivity2_ViewBinding<T extends WheelActivity2> implements Unbinder {
  protected T target;

  private View view2131689532;

  @UiThread
  public WheelActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is absent, or not a WheelView, makes this lookup throw at bind time rather than
    // fail later.
    target.mWheelView2 = Utils.findRequiredViewAsType(source, R.id.wheel_second, "field 'mWheelView2'", WheelView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWheelView2 = null;

    view2131689532.setOnClickListener(null);
    view2131689532 = null;

    this.target = null;
  }
}
