/*
 * Shows the bound mobile number masked and one switch per third-party platform, read from the
 * stored user on every resume. Flipping a switch goes through bind3part, which either unbinds at
 * once or first signs in to the platform and then binds the returned uid. Both paths share
 * bindCallback, which stores the server's platform map on the saved user or flips the switch back.
 * The other methods only open the editing screens.
 */
package com.minefen.innersect.ui.activity;

import android.widget.Switch;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.modifypersoninfo.ModifyPersonInfoActivity;
import com.minefen.innersect.modifyphonenumber.ModifyPhoneNumByNumActivity;
import com.minefen.innersect.modifyuserinfo.ModifyUserInfoActivity;
import com.minefen.innersect.mvp.model.User;
import com.minefen.innersect.utils.Util;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Account and security: the bound mobile number, the third-party accounts, and the editors of the
 * number, profile, real-name info, password and addresses. Logged out, it opens the login instead.
 */
public class AccountActivity extends BaseActivity {
    TextView mTelView;
    Switch mWeChatView;
    Switch mSinaView;
    Switch mFbView;
    Switch mQqView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    protected String getTitleString() {
        return "账号与安全";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged out, the screen hands over to login and closes before touching the stored user.
        if (!AccountInfo.getInstance().isLogin()) {
            Util.startActivity(this, LoginActivity.class);
            finish();
            return;
        }
        User user = AccountInfo.getInstance().getUser();
        mTelView.setText(Util.protectPhoneNum(user.mobile));
        // Platforms are keyed by the SHARE_MEDIA constant name, so WeChat is checked when the map
        // holds the key "WEIXIN".
        mWeChatView.setChecked(user.platforms.containsKey(SHARE_MEDIA.WEIXIN.name()));
        mSinaView.setChecked(user.platforms.containsKey(SHARE_MEDIA.SINA.name()));
        mFbView.setChecked(user.platforms.containsKey(SHARE_MEDIA.FACEBOOK.name()));
        mQqView.setChecked(user.platforms.containsKey(SHARE_MEDIA.QQ.name()));
    }

    /**
     * Switching a platform on signs in to it and binds it on the server; switching it off unbinds
     * it. The switch goes back when that fails.
     */
    void bind3part(final Switch view) {
        // The switch is matched by identity; any switch other than WeChat, Sina or Facebook is
        // treated as QQ.
        SHARE_MEDIA platform = view == mWeChatView ? SHARE_MEDIA.WEIXIN
                : view == mSinaView ? SHARE_MEDIA.SINA : view == mFbView ? SHARE_MEDIA.FACEBOOK : SHARE_MEDIA.QQ;
        // The switch has already toggled when this runs, so unchecked means the user just turned
        // it off.
        if (!view.isChecked()) {
            ApiManager.getApi(2).unbindPlatform(AccountInfo.getInstance().getToken(), platform).enqueue(bindCallback(view));
            return;
        }
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The uid from the platform's sign-in data is the id bound to the account.
                ApiManager.getApi(2).bindPlatform(AccountInfo.getInstance().getToken(), platform, data.get("uid"))
                        .enqueue(bindCallback(view));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // A failed or cancelled platform sign-in leaves the platform unbound, so the
                // switch returns to off.
                view.setChecked(false);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                view.setChecked(false);
            }
        });
    }

    /**
     * Keeps the platforms the server answers with the stored user; a refusal puts the switch back.
     */
    private NetCallback<Map<String, String>> bindCallback(final Switch view) {
        return new NetCallback<Map<String, String>>() {
            @Override
            public void onSucceed(Map<String, String> platforms) {
                User user = AccountInfo.getInstance().getUser();
                // The platform map from the server replaces the stored one, so the next onResume
                // shows the same state.
                user.platforms = platforms;
                AccountInfo.getInstance().saveUserInfo(user);
            }

            @Override
            public void onFailed(String msg) {
                Util.showToast(msg);
                // Inverting the current state undoes the user's toggle, whichever direction it
                // went.
                view.setChecked(!view.isChecked());
            }
        };
    }

    void modifyPhoneNum() {
        Util.startActivity(this, ModifyPhoneNumByNumActivity.class);
    }

    void modifyUserInfo() {
        Util.startActivity(this, ModifyUserInfoActivity.class);
    }

    void modifyPersonInfo() {
        Util.startActivity(this, ModifyPersonInfoActivity.class);
    }

    void setPassword() {
        // The login screen is reused with a mode constant that selects the password form.
        LoginActivity.start(this, LoginActivity.SET_PASSWORD);
    }

    void setAddress() {
        LoginActivity.start(this, LoginActivity.ADD_ADDRESS);
    }
}
