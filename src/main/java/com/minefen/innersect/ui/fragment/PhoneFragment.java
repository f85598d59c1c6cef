/*
 * Collects the phone number for a third-party sign-in. The keyboard action on the number field
 * checks the dial code and number locally. If they pass, it stores them as "code mobile" on the
 * host Communication with PHONE as the previous screen and moves to IDENTIFY, where the SMS code
 * is sent. Unlike LoginFragment there is no server check first. A dial code picked in
 * DialCodeActivity replaces the shown one.
 */
package com.minefen.innersect.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.ui.activity.Communication;
import com.minefen.innersect.ui.activity.DialCodeActivity;
import com.minefen.innersect.ui.activity.LoginActivity;
import com.minefen.innersect.utils.Util;

/**
 * The mobile number for an account signed in through a third-party platform; the SMS code step
 * follows.
 */
public class PhoneFragment extends NewBaseFragment {
    EditText mTelView;
    RelativeLayout mRootView;
    View mContainer;
    TextView mCodeView;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_phone;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        mTelView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String code = mCodeView.getText().toString();
                String mobile = mTelView.getText().toString();
                // An invalid number shows a toast and stays here; true is returned either way, so
                // the keyboard action is always consumed.
                if (!Util.isMobileNO(code, mobile)) {
                    Util.showToast(context, "手机格式不对");
                    return true;
                }
                Communication communication = (Communication) getActivity();
                communication.setMobile(code + " " + mobile);
                // PHONE makes IdentifyFragment's back step return here rather than to
                // LoginFragment.
                communication.setPrevious(LoginActivity.PHONE);
                communication.goToTarget(LoginActivity.IDENTIFY);
                return true;
            }
        });
    }

    void selectDialCode() {
        startActivityForResult(new Intent(context, DialCodeActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts; only an OK result with a "code_key" extra changes the text.
        if (resultCode == Activity.RESULT_OK && data.getStringExtra("code_key") != null) {
            mCodeView.setText(data.getStringExtra("code_key"));
        }
    }
}
