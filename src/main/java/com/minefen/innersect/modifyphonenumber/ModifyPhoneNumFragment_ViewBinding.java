/*
 * Wires the new-number form: tv_chooseNum, btn_sendNum and btn_next become fields with listeners,
 * and six more views become fields only. Every listener calls onClick with the clicked view, so
 * the fragment tells dial code, send and done apart by id. Field names differ from ids, such as
 * tv_chooseNum to tvCountryCode, btn_next to btnDo and et_number to etCode, so renaming either
 * side breaks the pairing.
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
 * Binds the new-number form; the dial code, send and done share onClick.
 */
public class ModifyPhoneNumFragment_ViewBinding implements Unbinder {
  private ModifyPhoneNumFragment target;

  /**
   * These three views are held only so unbind can detach their listeners.
   */
  private View tvChooseNumView;

  private View btnNextView;

  private View btnSendNumView;

  @UiThread
  public ModifyPhoneNumFragment_ViewBinding(final ModifyPhoneNumFragment target, View source) {
    this.target = target;

    View view;
    // One lookup feeds both the field and the listener; castView checks the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_chooseNum, "field 'tvCountryCode' and method 'onClick'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_chooseNum, "field 'tvCountryCode'", TextView.class);
    tvChooseNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sendNum, "field 'btnSend' and method 'onClick'");
    target.btnSend = Utils.castView(view, R.id.btn_sendNum, "field 'btnSend'", Button.class);
    btnSendNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNoMsg = Utils.findRequiredViewAsType(source, R.id.tv_NoMsg, "field 'tvNoMsg'", TextView.class);
    target.tvShowInfo = Utils.findRequiredViewAsType(source, R.id.tv_showPhone, "field 'tvShowInfo'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etCode'", EditText.class);
    // tv_pwd and tv_service are plain fields here, with no listeners.
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnDo' and method 'onClick'");
    target.btnDo = Utils.castView(view, R.id.btn_next, "field 'btnDo'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneNumFragment target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountryCode = null;
    target.etPhoneNum = null;
    target.btnSend = null;
    target.tvNoMsg = null;
    target.tvShowInfo = null;
    target.etCode = null;
    target.tvPwd = null;
    target.btnDo = null;
    target.tvService = null;

    // Detaching the listeners stops the views from referring to the fragment after unbind.
    tvChooseNumView.setOnClickListener(null);
    tvChooseNumView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnSendNumView.setOnClickListener(null);
    btnSendNumView = null;
  }
}
