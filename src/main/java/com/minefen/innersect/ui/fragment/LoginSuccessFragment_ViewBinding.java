/*
 * Hooks the add_address view to LoginSuccessFragment.addAddress through a debounced listener, and
 * binds no fields into the fragment. unbind detaches that listener and can run only once.
 */
package com.minefen.innersect.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class LoginSuccessFragment_ViewBinding implements Unbinder {
  private LoginSuccessFragment target;

  private View addAddressView;

  @UiThread
  public LoginSuccessFragment_ViewBinding(final LoginSuccessFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_address, "method 'addAddress'");
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // There are no fragment fields to clear here, so no local copy of target is kept before it is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addAddressView.setOnClickListener(null);
    addAddressView = null;
  }
}
