/*
 * Sets a password for the logged-in account. Step one shows mPasswordView and step two
 * mVerifyView, and showStep switches between them. The keyboard action on the first field moves on
 * once it has at least six characters. The action on the second sends the password with the stored
 * user's token when both entries match. On success the saved user gets hasPwd = true and the flow
 * moves to SUCCESS.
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
import com.minefen.innersect.utils.SystemUtil;
import com.minefen.innersect.utils.Util;

/**
 * Sets the account password in two steps: type it, then type it again.
 */
public class SetPasswordFragment extends NewBaseFragment {
    EditText mPasswordView;
    EditText mVerifyView;
    RelativeLayout mRootView;
    View mFirstIndicator;
    View mCloseView;
    View mSecondIndicator;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_set_password;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Starts on step one each time the view is set up.
        showStep(false);
        mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // length() counts characters, so "12345" is refused with a toast and "123456"
                // moves on.
                if (mPasswordView.length() < 6) {
                    Util.showToast(context, "密码至少6位");
                } else {
                    showStep(true);
                }
                return true;
            }
        });
        mVerifyView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A mismatch keeps step two open with both entries as typed.
                if (!mVerifyView.getText().toString().equals(mPasswordView.getText().toString())) {
                    Util.showToast(context, "两次密码不一致");
                    return true;
                }
                // This is the user IdentifyFragment saved before routing here; its token
                // authorises the change.
                final User user = AccountInfo.getInstance().getUser();
                ApiManager.getApi(2).setPassword(user.token, mPasswordView.getText().toString()).enqueue(new NetCallback<Object>() {
                    @Override
                    public void onSucceed(Object data) {
                        // Saving hasPwd as true means the next code login routes to SUCCESS
                        // instead of back here.
                        user.hasPwd = true;
                        AccountInfo.getInstance().saveUserInfo(user);
                        ((Communication) getActivity()).goToTarget(LoginActivity.SUCCESS);
                    }

                    @Override
                    public void onFailed(String msg) {
                        Util.showToast(context, msg);
                    }
                });
                return true;
            }
        });
    }

    private void showStep(boolean second) {
        mPasswordView.setVisibility(second ? View.GONE : View.VISIBLE);
        mVerifyView.setVisibility(second ? View.VISIBLE : View.GONE);
        // Only the second indicator changes, dark on step two and gray on step one;
        // mFirstIndicator is never touched here.
        mSecondIndicator.setBackgroundColor(getResources().getColor(second ? R.color.all_black : R.color.gray_9A9B9D));
    }

    void closeView() {
        getActivity().finish();
    }

    /**
     * Hides the keyboard; goBack, which runs right after on the same tap, does the stepping back.
     */
    void back() {
        SystemUtil.hideKey(getActivity(), mRootView);
    }

    /**
     * From the second step back to the first; from the first, leaves the flow.
     */
    void goBack() {
        // mVerifyView's visibility serves as the step flag, since showStep is the only code here
        // that sets it.
        if (mVerifyView.getVisibility() == View.VISIBLE) {
            showStep(false);
        } else {
            getActivity().finish();
        }
    }
}
