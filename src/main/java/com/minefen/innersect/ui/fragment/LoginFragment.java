/*
 * First login screen. The keyboard action on the number field calls next(), which checks the dial
 * code and number locally and then asks the server whether that number has a password. Before
 * moving on, it stores the number and LOGIN as the previous screen on the host Communication for
 * the next step to read. The answer picks VERIFY_PASSWORD or IDENTIFY. The dial code is picked in
 * DialCodeActivity; the other methods open the contract dialog, close the screen or pass a
 * third-party sign-in to LoginActivity.
 */
package com.minefen.innersect.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.ui.activity.Communication;
import com.minefen.innersect.ui.activity.DialCodeActivity;
import com.minefen.innersect.ui.activity.LoginActivity;
import com.minefen.innersect.utils.Util;

/**
 * Phone login: the dial code and number; an account with a password goes on to the password
 * step, any other number to the SMS code step.
 */
public class LoginFragment extends NewBaseFragment {
    EditText mTelView;
    RelativeLayout mRootView;
    View mContainer;
    TextView mCodeView;
    TextView mContractView;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        mTelView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action submits, not only a particular action id, and returning true
                // consumes it.
                next();
                return true;
            }
        });
    }

    private void next() {
        final String code = mCodeView.getText().toString();
        final String mobile = mTelView.getText().toString();
        if (!Util.isMobileNO(code, mobile)) {
            Util.showToast(context, "手机格式不对");
            return;
        }
        // There is no onFailed override here, so what a failed check shows is left to NetCallback.
        ApiManager.getApi(2).hasPassword(code, mobile).enqueue(new NetCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean hasPassword) {
                Communication communication = (Communication) getActivity();
                // Stored as "code mobile" with one space; IdentifyFragment splits it on that
                // space.
                communication.setMobile(code + " " + mobile);
                communication.setPrevious(LoginActivity.LOGIN);
                communication.goToTarget(hasPassword ? LoginActivity.VERIFY_PASSWORD : LoginActivity.IDENTIFY);
            }
        });
    }

    void selectDialCode() {
        startActivityForResult(new Intent(context, DialCodeActivity.class), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; any OK result carrying "code_key" replaces the shown
        // dial code.
        if (resultCode == Activity.RESULT_OK && data.getStringExtra("code_key") != null) {
            mCodeView.setText(data.getStringExtra("code_key"));
        }
    }

    void openContract() {
        CommonDialogFragment.newInstance(R.layout.dialog_contract, getString(R.string.contract_title),
                getString(R.string.contract_text)).show(getChildFragmentManager(), "contract");
    }

    void closeView() {
        getActivity().finish();
    }

    /**
     * Needs LoginActivity as the host; the cast throws under any other activity.
     */
    void thirdLogin(View view) {
        ((LoginActivity) getActivity()).thirdLogin(view);
    }
}
