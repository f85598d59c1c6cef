/*
 * ButterKnife view binding that sets the target's view pager and progress bar from required views
 * and nulls them on unbind.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class CoordinatesActivity_ViewBinding implements Unbinder {
  private CoordinatesActivity target;

  @UiThread
  public CoordinatesActivity_ViewBinding(CoordinatesActivity target) {
    // When no root view is given, it searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoordinatesActivity_ViewBinding(CoordinatesActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoordinatesActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call and the second call
    // finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mProgressBar = null;
  }
}
