/*
 * Binds a SetPasswordFragment to its layout. Required views are found under source by id and
 * stored in the fragment, and click listeners on the close and back views call into the fragment.
 * unbind clears those fields and detaches both listeners through the private view references saved
 * during construction, and it throws if called a second time.
 */
package com.minefen.innersect.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class SetPasswordFragment_ViewBinding implements Unbinder {
  private SetPasswordFragment target;

  private View closeView;

  private View backView;

  @UiThread
  public SetPasswordFragment_ViewBinding(final SetPasswordFragment target, View source) {
    this.target = target;

    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.set_password, "field 'mPasswordView'", EditText.class);
    target.mVerifyView = Utils.findRequiredViewAsType(source, R.id.verify_password, "field 'mVerifyView'", EditText.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.mFirstIndicator = Utils.findRequiredView(source, R.id.first_indicator, "field 'mFirstIndicator'");
    View view;
    view = Utils.findRequiredView(source, R.id.close_view, "field 'mCloseView' and method 'closeView'");
    target.mCloseView = view;
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeView();
      }
    });
    target.mSecondIndicator = Utils.findRequiredView(source, R.id.second_indicator, "field 'mSecondIndicator'");
    // The back view has no fragment field, so backView is the only reference to it. Each debounced
    // click runs back and then goBack, in that order.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'back' and method 'goBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordFragment target = this.target;
    // Because this.target is cleared right after this check, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordView = null;
    target.mVerifyView = null;
    target.mRootView = null;
    target.mFirstIndicator = null;
    target.mCloseView = null;
    target.mSecondIndicator = null;

    // Each anonymous listener captures the fragment, so removing the listeners stops a view that
    // outlives this binding from keeping the fragment reachable.
    closeView.setOnClickListener(null);
    closeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
