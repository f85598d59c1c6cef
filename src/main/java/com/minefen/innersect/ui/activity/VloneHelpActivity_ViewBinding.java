/*
 * Extends the base activity binding with click listeners for the two number views. Both listeners
 * pass the clicked view to openTel, which picks the number from that view's id.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class VloneHelpActivity_ViewBinding<T extends VloneHelpActivity> extends BaseActivity_ViewBinding<T> {
  private View view2131689716;

  private View view2131689717;

  @UiThread
  public VloneHelpActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Both ids map to the same handler; passing p0 is what lets openTel tell them apart.
    view = Utils.findRequiredView(source, R.id.beijing_view, "method 'openTel'");
    view2131689716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chengdu_view, "method 'openTel'");
    view2131689717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The superclass cleanup runs before this class detaches its own two listeners.
    super.unbind();

    view2131689716.setOnClickListener(null);
    view2131689716 = null;
    view2131689717.setOnClickListener(null);
    view2131689717 = null;
  }
}
