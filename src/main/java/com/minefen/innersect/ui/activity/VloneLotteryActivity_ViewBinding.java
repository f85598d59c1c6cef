/*
 * Binds VloneLotteryActivity's views: code_container fills mCodeContainer and a click on it calls
 * rotation, info_view, code_view and qr_view fill their fields with qr_view cast to ImageView, and
 * a click on back_view calls back. Both clicked views are kept so unbind can remove their
 * listeners. unbind nulls all four fields and throws if called again.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class VloneLotteryActivity_ViewBinding<T extends VloneLotteryActivity> implements Unbinder {
  protected T target;

  private View view2131689723;

  private View view2131689641;

  @UiThread
  public VloneLotteryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.code_container, "field 'mCodeContainer' and method 'rotation'");
    target.mCodeContainer = view;
    view2131689723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rotation();
      }
    });
    // These views get no listener, so they are stored only on the target and need no private field
    // for unbinding.
    target.mInfoView = Utils.findRequiredView(source, R.id.info_view, "field 'mInfoView'");
    target.mCodeView = Utils.findRequiredView(source, R.id.code_view, "field 'mCodeView'");
    target.mQrView = Utils.findRequiredViewAsType(source, R.id.qr_view, "field 'mQrView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_view, "method 'back'");
    view2131689641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCodeContainer = null;
    target.mInfoView = null;
    target.mCodeView = null;
    target.mQrView = null;

    view2131689723.setOnClickListener(null);
    view2131689723 = null;
    view2131689641.setOnClickListener(null);
    view2131689641 = null;

    this.target = null;
  }
}
