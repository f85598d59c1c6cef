/*
 * Binds a VerifyPasswordFragment to its layout. It stores the password input, root layout, hint
 * text and close view in the fragment, and routes clicks on the forget-password and back views to
 * forgetPassword and back. Neither clickable view is a fragment field, so their references are
 * kept here for unbind, which clears the four fields and detaches the two listeners.
 */
package com.minefen.innersect.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class VerifyPasswordFragment_ViewBinding implements Unbinder {
  private VerifyPasswordFragment target;

  private View forgetPasswordView;

  private View backView;

  @UiThread
  public VerifyPasswordFragment_ViewBinding(final VerifyPasswordFragment target, View source) {
    this.target = target;

    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'mPasswordView'", EditText.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    // The hint field is filled from the view with id welcome. A view of any other type there makes
    // this lookup throw rather than return null.
    target.mHintView = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'mHintView'", TextView.class);
    // The close view is only stored here and gets no listener, so any click handling for it is
    // left to the fragment.
    target.mCloseView = Utils.findRequiredView(source, R.id.close_view, "field 'mCloseView'");
    View view;
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'forgetPassword'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "method 'back'");
    backView = view;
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
    VerifyPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordView = null;
    target.mRootView = null;
    target.mHintView = null;
    target.mCloseView = null;

    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
