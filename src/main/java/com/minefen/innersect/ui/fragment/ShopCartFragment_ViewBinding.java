/*
 * Connects ShopCartFragment to its inflated layout by finding the list, the select-all checkbox
 * and the settle view and assigning them to its fields. Clicks on the last two are routed to
 * selectAll and action. unbind undoes all of this, and calling it a second time throws.
 */
package com.minefen.innersect.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
  private ShopCartFragment target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View selectAllView;

  private View actionView;

  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // A missing id makes this lookup fail at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'selectAll'");
    target.mSelectAll = Utils.castView(view, R.id.select_all, "field 'mSelectAll'", CheckBox.class);
    selectAllView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.settle_view, "field 'mActionView' and method 'action'");
    target.mActionView = Utils.castView(view, R.id.settle_view, "field 'mActionView'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.mRecyclerView = null;
    target.mSelectAll = null;
    target.mActionView = null;

    selectAllView.setOnClickListener(null);
    selectAllView = null;
    actionView.setOnClickListener(null);
    actionView = null;
  }
}
