/*
 * Binds the optional title bar shared by all screens that extend BaseActivity. The title view and
 * back view are looked up without requiring them, and the back view routes to back(). unbind()
 * clears both.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.minefen.innersect.R;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  /**
   * Protected so that bindings of subclasses can reach the same target.
   */
  protected T target;

  private View backView;

  @UiThread
  public BaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The title bar is optional: screens without one have neither view.
    target.mTitleView = source.findViewById(R.id.title_view) instanceof TextView
        ? (TextView) source.findViewById(R.id.title_view) : null;
    // May be null when the layout has no back view.
    backView = source.findViewById(R.id.back_view);
    if (backView != null) {
      backView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    // Only a back view that was found got a listener, so only then is there one to remove.
    if (backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
  }
}
