/*
 * Binds InstructionActivity's views. The constructor finds the page indicator and the pager in the
 * given root view and stores them in the target's fields, and it makes a click on the close view
 * call target.close(). unbind() clears those fields and the listener, and it can run only once per
 * binding.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;
import com.minefen.innersect.widget.CirclePageIndicator;

public class InstructionActivity_ViewBinding<T extends InstructionActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the close view so unbind can remove its click listener after the target has been
   * released.
   */
  private View view2131689648;

  @UiThread
  public InstructionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pageIndicator'", CirclePageIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager_view, "field 'viewPager'", ViewPager.class);
    // The findRequired calls throw if the id is missing from the layout. The quoted text names the
    // field or method that needed the view.
    view = Utils.findRequiredView(source, R.id.close_view, "method 'close'");
    view2131689648 = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so close() is not
    // called twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once the first unbind has run, target is null, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pageIndicator = null;
    target.viewPager = null;

    view2131689648.setOnClickListener(null);
    view2131689648 = null;

    this.target = null;
  }
}
