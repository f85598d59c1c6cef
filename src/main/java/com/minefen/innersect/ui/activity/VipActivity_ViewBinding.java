/*
 * Binds one click handler to a VipActivity: close_view calls close. unbind detaches that listener
 * and drops the target reference.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class VipActivity_ViewBinding<T extends VipActivity> implements Unbinder {
  protected T target;

  private View view2131689648;

  @UiThread
  public VipActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if close_view is missing from the layout. No activity field receives this view; only
    // this binding's private field holds it.
    view = Utils.findRequiredView(source, R.id.close_view, "method 'close'");
    view2131689648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131689648.setOnClickListener(null);
    view2131689648 = null;

    this.target = null;
  }
}
