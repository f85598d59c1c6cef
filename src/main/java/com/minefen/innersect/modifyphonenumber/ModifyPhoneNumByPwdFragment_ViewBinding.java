/*
 * Connects ModifyPhoneNumByPwdFragment's annotated fields to views in the given root and routes
 * btn_next taps to its onClick. unbind reverses this once: it clears every field and detaches the
 * listener, and a second call throws.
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

public class ModifyPhoneNumByPwdFragment_ViewBinding implements Unbinder {
    private ModifyPhoneNumByPwdFragment target;

    /**
     * Holds the clicked view so unbind can later remove its listener.
     */
    private View view2131296350;

    @UiThread
    public ModifyPhoneNumByPwdFragment_ViewBinding(final ModifyPhoneNumByPwdFragment target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookups throw when the id is absent or the view has a different
        // type, so the layout must contain every id listed here.
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'etPhoneNum'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etCode'", EditText.class);
        target.tvShowInfo = Utils.findRequiredViewAsType(source, R.id.tv_showPhone, "field 'tvShowInfo'", TextView.class);
        // The view is looked up once and then cast, so the same object becomes btnDo and receives
        // the click listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnDo' and method 'onClick'");
        target.btnDo = Utils.castView(view, R.id.btn_next, "field 'btnDo'", Button.class);
        view2131296350 = view;
        // Butter Knife's debouncing listener drops taps that arrive before the current click has
        // been dispatched, which stops a double tap from calling checkPwd twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_sendNum, "field 'btnSend'", Button.class);
        target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_chooseNum, "field 'tvCountryCode'", TextView.class);
        target.tvNoMsg = Utils.findRequiredViewAsType(source, R.id.tv_NoMsg, "field 'tvNoMsg'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
        target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPhoneNumByPwdFragment target = this.target;
        // A null target marks bindings already cleared, which makes repeat calls fail loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhoneNum = null;
        target.etCode = null;
        target.tvShowInfo = null;
        target.btnDo = null;
        target.btnSend = null;
        target.tvCountryCode = null;
        target.tvNoMsg = null;
        target.tvService = null;
        target.tvPwd = null;

        // Detaching the listener releases its reference to the fragment, which the listener holds.
        view2131296350.setOnClickListener(null);
        view2131296350 = null;
    }
}
