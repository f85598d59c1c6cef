/*
 * Wires the current-number screen: three views become fields and get listeners, three become
 * fields only, and tv_service gets a listener with no field. All four listeners call onClick with
 * the clicked view, so the fragment must branch on that view's id. Any missing id or wrong widget
 * class throws during construction, before the later lookups run.
 */
package com.minefen.innersect.modifyphonenumber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

/**
 * Binds the current-number check; send, next, the password route and the service link share onClick.
 */
public class ModifyPhoneNumByNumFragment_ViewBinding implements Unbinder {
  private ModifyPhoneNumByNumFragment target;

  /**
   * One tracked view per listener, so unbind can detach each.
   */
  private View btnNextView;

  private View btnSendNumView;

  private View tvPwdView;

  private View tvServiceView;

  @UiThread
  public ModifyPhoneNumByNumFragment_ViewBinding(final ModifyPhoneNumByNumFragment target, View source) {
    this.target = target;

    View view;
    // The description names both uses, so a failed lookup is reported against the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'tvPwd' and method 'onClick'");
    target.tvPwd = Utils.castView(view, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    tvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sendNum, "field 'btnSendNum' and method 'onClick'");
    target.btnSendNum = Utils.castView(view, R.id.btn_sendNum, "field 'btnSendNum'", Button.class);
    btnSendNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two inputs are read by the fragment and have no listeners.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    target.tvShowPhone = Utils.findRequiredViewAsType(source, R.id.tv_showPhone, "field 'tvShowPhone'", TextView.class);
    // tv_service is found only to attach the listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneNumByNumFragment target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPwd = null;
    target.btnSendNum = null;
    target.btnNext = null;
    target.etPhoneNum = null;
    target.etNumber = null;
    target.tvShowPhone = null;

    // Each listener is independent, so the order they are detached in does not matter.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnSendNumView.setOnClickListener(null);
    btnSendNumView = null;
    tvPwdView.setOnClickListener(null);
    tvPwdView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
