/*
 * Binds the login screen's views into LoginFragment and routes its taps to the fragment's methods.
 * The phone field, root layout and container are stored directly. The dial-code and contract views
 * are stored as TextViews and are also clickable, calling selectDialCode and openContract. The
 * close view calls closeView, and the qq, wechat, sina and fb login views all call thirdLogin with
 * the tapped view, which is the only thing that differs between those four calls. Each listened
 * view is kept in a field so unbind can detach its listener, and unbind throws if called twice.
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

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View selectCodeView;

  private View contractView;

  private View closeView;

  private View qqLoginView;

  private View wechatLoginView;

  private View sinaLoginView;

  private View fbLoginView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.mTelView = Utils.findRequiredViewAsType(source, R.id.tel_view, "field 'mTelView'", EditText.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    View view;
    // One lookup serves as both field and click target, and the description names both uses so an
    // error for a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.select_code, "field 'mCodeView' and method 'selectDialCode'");
    // castView checks that the found view is a TextView and throws with the field name if it is
    // not.
    target.mCodeView = Utils.castView(view, R.id.select_code, "field 'mCodeView'", TextView.class);
    selectCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDialCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_view, "field 'mContractView' and method 'openContract'");
    target.mContractView = Utils.castView(view, R.id.contract_view, "field 'mContractView'", TextView.class);
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_view, "method 'closeView'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeView();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'thirdLogin'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0, the tapped view, lets a single thirdLogin handler serve all four login
        // views.
        target.thirdLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'thirdLogin'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_login, "method 'thirdLogin'");
    sinaLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_login, "method 'thirdLogin'");
    fbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for nulling its fields after the binding's own
    // reference is dropped.
    this.target = null;

    target.mTelView = null;
    target.mRootView = null;
    target.mContainer = null;
    target.mCodeView = null;
    target.mContractView = null;

    // Each stored view loses its listener before being dropped, so it no longer references the
    // fragment.
    selectCodeView.setOnClickListener(null);
    selectCodeView = null;
    contractView.setOnClickListener(null);
    contractView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    sinaLoginView.setOnClickListener(null);
    sinaLoginView = null;
    fbLoginView.setOnClickListener(null);
    fbLoginView = null;
  }
}
