/*
 * Connects LuckHintActivity's close and draw buttons to its close and draw methods through
 * debouncing click listeners, keeping the two views only so unbind can remove the listeners. Both
 * ids must be in the layout, since the lookups are the required kind. unbind clears everything and
 * throws IllegalStateException if called again.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class LuckHintActivity_ViewBinding<T extends LuckHintActivity> implements Unbinder {
  protected T target;

  private View closeView;

  private View drawView;

  @UiThread
  public LuckHintActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string names the method that needs this view and is used in the error if the
    // id is missing.
    View view = Utils.findRequiredView(source, R.id.close_view, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.draw_view, "method 'draw'");
    drawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.draw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    closeView.setOnClickListener(null);
    closeView = null;
    drawView.setOnClickListener(null);
    drawView = null;

    this.target = null;
  }
}
