/*
 * Binds tv_title into tvTtile and routes debounced back-button clicks to the activity's
 * no-argument onClick. The one-argument constructor needs the content view already set, since it
 * searches from the decor view; unbind clears the field, detaches the listener and throws if
 * called twice.
 */
package com.minefen.innersect.modifyphonenumber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

/**
 * Binds the title and the back button of the current-number check.
 */
public class ModifyPhoneNumByNumActivity_ViewBinding implements Unbinder {
  private ModifyPhoneNumByNumActivity target;

  /**
   * Held only so unbind can remove the listener.
   */
  private View btnBackView;

  @UiThread
  public ModifyPhoneNumByNumActivity_ViewBinding(ModifyPhoneNumByNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneNumByNumActivity_ViewBinding(final ModifyPhoneNumByNumActivity target, View source) {
    this.target = target;

    View view;
    target.tvTtile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTtile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    ModifyPhoneNumByNumActivity target = this.target;
    // Target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTtile = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
