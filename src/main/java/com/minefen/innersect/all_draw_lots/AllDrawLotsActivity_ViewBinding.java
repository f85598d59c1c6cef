/*
 * Finds the title text view on the activity's window and stores it in the activity, and wires the
 * back button to the activity's onClick through a debouncing listener. unbind reverses this once,
 * and a second call throws.
 */
package com.minefen.innersect.all_draw_lots;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

/**
 * Binds the title of AllDrawLotsActivity and its back button to onClick.
 */
public class AllDrawLotsActivity_ViewBinding implements Unbinder {
  private AllDrawLotsActivity target;

  private View btnBackView;

  @UiThread
  public AllDrawLotsActivity_ViewBinding(AllDrawLotsActivity target) {
    // The decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllDrawLotsActivity_ViewBinding(final AllDrawLotsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Rapid repeat taps are dropped, so onClick does not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDrawLotsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
