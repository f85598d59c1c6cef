/*
 * Runs the SMS code step of login. On setup it splits the number stored on the host Communication,
 * shows where the code went and asks the server to send one. When the pin view reports a full
 * code, loginByCode is called with the code and any third-party platform and uid. Success saves
 * the user and routes on user.hasPwd; failure clears the pin for another try.
 */
package com.minefen.innersect.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alimuzaffar.lib.pin.PinEntryEditText;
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
 * The SMS code step: sends a code to the number, logs in with the code once all digits are in
 * (a new number registers; a third-party sign-in is bound to the account), then asks an account
 * without a password to set one.
 */
public class IdentifyFragment extends NewBaseFragment {
    PinEntryEditText mIdentifyView;
    RelativeLayout mRootView;
    TextView mHintView;
    View mSuccessView;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_identify;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        final Communication communication = (Communication) getActivity();
        // LoginFragment and PhoneFragment both store "code mobile" with one space, so "86
        // 13800000000" gives number[0] = "86" and number[1] = "13800000000".
        final String[] number = communication.getMobile().split(" ");
        // uid is null when the host has no third-party data, as on the plain phone login path.
        final String platformUid = communication.getData() == null ? null : communication.getData().get("uid");
        mHintView.setText("验证码已发送至 " + number[0] + " " + Util.protectPhoneNum(number[1]));
        // A code is requested each time this view is set up; a failed send only shows the server
        // message.
        ApiManager.getApi(2).sendSms(number[0], number[1]).enqueue(new NetCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
            }

            @Override
            public void onFailed(String msg) {
                Util.showToast(context, msg);
            }
        });
        mIdentifyView.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence code) {
                ApiManager.getApi(2).loginByCode(number[0], number[1], code.toString(), communication.getPlatform(), platformUid).enqueue(new NetCallback<User>() {
                    @Override
                    public void onSucceed(User user) {
                        AccountInfo.getInstance().saveUserInfo(user);
                        mSuccessView.setVisibility(View.VISIBLE);
                        // With hasPwd false the account goes to SET_PASSWORD, which sets hasPwd
                        // true once it succeeds.
                        communication.goToTarget(user.hasPwd ? LoginActivity.SUCCESS : LoginActivity.SET_PASSWORD);
                    }

                    @Override
                    public void onFailed(String msg) {
                        Util.showToast(context, msg);
                        // Clearing the pin lets the listener fire again on the next full entry.
                        mIdentifyView.setText("");
                    }
                });
            }
        });
    }

    void back() {
        Communication communication = (Communication) getActivity();
        // Previous is LOGIN or PHONE, whichever screen stored the number.
        communication.goToTarget(communication.getPrevious());
    }

    void closeView() {
        getActivity().finish();
    }
}
