package com.minefen.innersect.ui.activity;

import android.widget.Switch;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.modifypersoninfo.ModifyPersonInfoActivity;
import com.minefen.innersect.modifyphonenumber.ModifyPhoneNumByNumActivity;
import com.minefen.innersect.modifyuserinfo.ModifyUserInfoActivity;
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
        if (!AccountInfo.getInstance().isLogin()) {
            Util.startActivity(this, LoginActivity.class);
            finish();
            return;
        }
        mTelView.setText(Util.protectPhoneNum(AccountInfo.getInstance().getUser().mobile));
    }

    /**
     * Switching a platform on signs in to it to bind it; the switch goes back off when that fails.
     */
    void bind3part(final Switch view) {
        if (!view.isChecked()) {
            return;
        }
        SHARE_MEDIA platform = view == mWeChatView ? SHARE_MEDIA.WEIXIN
                : view == mSinaView ? SHARE_MEDIA.SINA : view == mFbView ? SHARE_MEDIA.FACEBOOK : SHARE_MEDIA.QQ;
        UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                view.setChecked(false);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                view.setChecked(false);
            }
        });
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
        LoginActivity.start(this, LoginActivity.SET_PASSWORD);
    }

    void setAddress() {
        LoginActivity.start(this, LoginActivity.ADD_ADDRESS);
    }
}
