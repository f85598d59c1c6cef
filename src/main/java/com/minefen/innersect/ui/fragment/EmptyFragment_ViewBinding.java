/*
 * Connects the action_view found in the source view to the target fragment's goShopping method
 * through a debouncing click listener. unbind removes that listener and drops the view and target
 * references.
 */
package com.minefen.innersect.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class EmptyFragment_ViewBinding<T extends EmptyFragment> implements Unbinder {
  protected T target;

  private View view2131689674;

  @UiThread
  public EmptyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.action_view, "method 'goShopping'");
    view2131689674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShopping();
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching the
    // cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131689674.setOnClickListener(null);
    view2131689674 = null;

    this.target = null;
  }
}
