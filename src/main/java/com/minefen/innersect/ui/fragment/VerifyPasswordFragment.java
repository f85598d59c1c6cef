/*
 * Password login page inside a login activity that implements Communication. Setup reads the
 * activity's mobile string as a dial code and a number separated by a space, greets the user with
 * the masked number, and sends a password login when the keyboard's action key is pressed. On
 * success the user is saved and the activity is sent to its SUCCESS page; on failure the server's
 * message is shown. The other handlers switch the activity to the identify page or back to the
 * login page.
 */
package com.minefen.innersect.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.mvp.model.User;
import com.minefen.innersect.ui.activity.Communication;
import com.minefen.innersect.ui.activity.LoginActivity;
import com.minefen.innersect.utils.Util;

/**
 * Password login for a number whose account has a password; "forgot password" logs in by SMS
 * code instead.
 */
public class VerifyPasswordFragment extends NewBaseFragment {
    EditText mPasswordView;
    RelativeLayout mRootView;
    TextView mHintView;
    View mCloseView;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_verify_password;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        final Communication communication = (Communication) getActivity();
        // Expects "code number", for example "+86 13800000000"; without a space there is no second
        // part and number[1] throws.
        final String[] number = communication.getMobile().split(" ");
        mHintView.setText("欢迎回来 " + number[0] + " " + Util.protectPhoneNum(number[1]));
        mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action sends the request, whatever its actionId.
                ApiManager.getApi(2).loginByPassword(number[0], number[1], mPasswordView.getText().toString())
                        .enqueue(new NetCallback<User>() {
                            @Override
                            public void onSucceed(User user) {
                                AccountInfo.getInstance().saveUserInfo(user);
                                communication.goToTarget(LoginActivity.SUCCESS);
                            }

                            @Override
                            public void onFailed(String msg) {
                                Util.showToast(context, msg);
                            }
                        });
                // Returning true consumes the action, so the keyboard does not handle it further.
                return true;
            }
        });
    }

    void forgetPassword() {
        Communication communication = (Communication) getActivity();
        // This page is recorded as the previous one before switching, so the identify page knows
        // where it was opened from.
        communication.setPrevious(LoginActivity.VERIFY_PASSWORD);
        communication.goToTarget(LoginActivity.IDENTIFY);
    }

    void back() {
        ((Communication) getActivity()).goToTarget(LoginActivity.LOGIN);
    }
}
