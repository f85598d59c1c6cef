/*
 * Connects the lottery screen's views to a VloneLuckActivity and sends taps on three of them to
 * its drawLottery, goToLottery and back methods. The constructor looks up each view by id in the
 * given source and assigns it to a field on the target. unbind reverses this by nulling those
 * fields and removing the listeners. Construction must come before unbind, and unbind can run only
 * once: a second call finds target null and throws.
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
import com.minefen.innersect.widget.WheelView;

public class VloneLuckActivity_ViewBinding<T extends VloneLuckActivity> implements Unbinder {
  protected T target;

  /**
   * The views that got click listeners are kept here so unbind can remove the listeners. The back
   * view has no field on the target, so this is its only reference.
   */
  private View startViewRef;
  private View lotteryViewRef;
  private View backViewRef;

  @UiThread
  public VloneLuckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in that error.
    target.firstView = Utils.findRequiredViewAsType(source, R.id.wheel_first, "field 'firstView'", WheelView.class);
    target.secondView = Utils.findRequiredViewAsType(source, R.id.wheel_second, "field 'secondView'", WheelView.class);
    target.thirdView = Utils.findRequiredViewAsType(source, R.id.wheel_third, "field 'thirdView'", WheelView.class);
    target.leftLight = Utils.findRequiredViewAsType(source, R.id.left_light, "field 'leftLight'", ImageView.class);
    target.rightLight = Utils.findRequiredViewAsType(source, R.id.right_light, "field 'rightLight'", ImageView.class);
    // The start view is both a field and a click target, so it is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.start_view, "field 'startView' and method 'drawLottery'");
    target.startView = Utils.castView(view, R.id.start_view, "field 'startView'", TextView.class);
    startViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.drawLottery();
      }
    });
    target.resultView = Utils.findRequiredViewAsType(source, R.id.luck_result, "field 'resultView'", TextView.class);
    target.failView = Utils.findRequiredViewAsType(source, R.id.fail_result, "field 'failView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lottery_view, "field 'lotteryView' and method 'goToLottery'");
    target.lotteryView = Utils.castView(view, R.id.lottery_view, "field 'lotteryView'", TextView.class);
    lotteryViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.goToLottery();
      }
    });
    target.countView = Utils.findRequiredViewAsType(source, R.id.lottery_count, "field 'countView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'back'");
    backViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.firstView = null;
    target.secondView = null;
    target.thirdView = null;
    target.leftLight = null;
    target.rightLight = null;
    target.startView = null;
    target.resultView = null;
    target.failView = null;
    target.lotteryView = null;
    target.countView = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which each
    // reference the target.
    startViewRef.setOnClickListener(null);
    startViewRef = null;
    lotteryViewRef.setOnClickListener(null);
    lotteryViewRef = null;
    backViewRef.setOnClickListener(null);
    backViewRef = null;

    this.target = null;
  }
}
