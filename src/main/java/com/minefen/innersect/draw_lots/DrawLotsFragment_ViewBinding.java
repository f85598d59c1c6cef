/*
 * Connects the fragment's view fields to the matching views in the inflated layout by id. It also
 * sets a click on the hint text that calls openSetting. Every lookup is required, so a missing
 * view or wrong type fails with the field name in the message. unbind undoes this: it nulls every
 * bound field and removes the hint's click listener. It clears the target, so a second unbind
 * throws.
 */
package com.minefen.innersect.draw_lots;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;
import com.minefen.innersect.widget.CountDownTimeView;

public class DrawLotsFragment_ViewBinding implements Unbinder {
  private DrawLotsFragment target;

  /**
   * Kept so unbind can detach the click listener after the field itself is nulled.
   */
  private View tvHintView;

  @UiThread
  public DrawLotsFragment_ViewBinding(final DrawLotsFragment target, View source) {
    this.target = target;

    View view;
    // The hint view is both a bound field and a click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'tvHint' and method 'openSetting'");
    target.tvHint = Utils.castView(view, R.id.tv_hint, "field 'tvHint'", TextView.class);
    tvHintView = view;
    // The debouncing listener drops rapid repeated clicks, so openSetting is not fired several
    // times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSetting();
      }
    });
    // The field names, including tvTile, are used exactly as declared on the fragment.
    target.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTile'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_sale_place, "field 'tvPlace'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_step_one, "field 'tvStep1'", TextView.class);
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_step_two, "field 'tvStep2'", TextView.class);
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tv_step_three, "field 'tvStep3'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.countDownTimerView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'countDownTimerView'", CountDownTimeView.class);
    // Bound as a plain View, so no cast is needed.
    target.line = Utils.findRequiredView(source, R.id.view_line_three, "field 'line'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_subTitle, "field 'tvTopSubTitle'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.root, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawLotsFragment target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding holds no reference to the fragment
    // afterwards.
    this.target = null;

    target.tvHint = null;
    target.tvTile = null;
    target.tvPlace = null;
    target.tvPrice = null;
    target.tvState = null;
    target.tvStep1 = null;
    target.tvStep2 = null;
    target.tvStep3 = null;
    target.tvRule = null;
    target.viewPager = null;
    target.countDownTimerView = null;
    target.line = null;
    target.recyclerView = null;
    target.tvTopTitle = null;
    target.tvTopSubTitle = null;
    target.layout = null;

    // Removes the listener, which would otherwise still hold the fragment.
    tvHintView.setOnClickListener(null);
    tvHintView = null;
  }
}
