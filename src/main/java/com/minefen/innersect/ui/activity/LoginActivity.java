/*
 * Serves as the Communication object shared by the login fragments. Each step calls goToTarget to
 * replace the single fragment in the content frame. The activity holds the values passed between
 * steps: the third-party platform and its profile map, the mobile number and the previous step.
 * thirdLogin fetches a platform profile, stores it and moves on to the phone step.
 */
package com.minefen.innersect.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.minefen.innersect.R;
import com.minefen.innersect.ui.fragment.AddAddressFragment;
import com.minefen.innersect.ui.fragment.IdentifyFragment;
import com.minefen.innersect.ui.fragment.LoginFragment;
import com.minefen.innersect.ui.fragment.LoginSuccessFragment;
import com.minefen.innersect.ui.fragment.PhoneFragment;
import com.minefen.innersect.ui.fragment.SetPasswordFragment;
import com.minefen.innersect.ui.fragment.VerifyPasswordFragment;
import com.minefen.innersect.ui.fragment.VideoLoginFragment;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Hosts the login steps and switches between them through Communication. Started with no extras
 * it begins at the video page; the TARGET extra opens one step directly (set password, add
 * address), and the flow then ends after that step.
 */
public class LoginActivity extends AppCompatActivity implements Communication {
    /**
     * Name of the intent extra that holds the starting step. Its presence alone also makes a later
     * SUCCESS close the activity instead of showing the success page.
     */
    public static final String TARGET = "target";
    /**
     * Step codes for goToTarget. Any value not matched in the switch, VIDEO included, shows the
     * video page.
     */
    public static final int VIDEO = 0;
    public static final int LOGIN = 1;
    public static final int IDENTIFY = 2;
    public static final int VERIFY_PASSWORD = 3;
    public static final int SET_PASSWORD = 4;
    public static final int SUCCESS = 5;
    public static final int ADD_ADDRESS = 6;
    public static final int PHONE = 7;

    /**
     * Set only through setThirdParty and null until a platform sign-in completes, so a plain phone
     * login leaves it null.
     */
    private SHARE_MEDIA platform;
    private Map<String, String> data;
    private String mobile;
    /**
     * The step a fragment last recorded through setPrevious. It stays LOGIN until a fragment sets
     * it.
     */
    private int previous = LOGIN;

    /**
     * Every call through here adds TARGET. For example, start(ctx, SUCCESS) reaches
     * goToTarget(SUCCESS) with the extra present and finishes at once.
     */
    public static void start(Context context, int target) {
        context.startActivity(new Intent(context, LoginActivity.class).putExtra(TARGET, target));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Runs only on first creation. After a restore, the fragment manager brings back the
        // current step itself, and replacing it here would reset that step.
        if (savedInstanceState == null) {
            goToTarget(getIntent().getIntExtra(TARGET, VIDEO));
        }
    }

    @Override
    public void goToTarget(int target) {
        // hasExtra is true for any launch through start(), even start(ctx, VIDEO). Only a launch
        // without the extra reaches the success page.
        if (target == SUCCESS && getIntent().hasExtra(TARGET)) {
            finish();
            return;
        }
        Fragment fragment;
        switch (target) {
            case LOGIN:
                fragment = new LoginFragment();
                break;
            case IDENTIFY:
                fragment = new IdentifyFragment();
                break;
            case VERIFY_PASSWORD:
                fragment = new VerifyPasswordFragment();
                break;
            case SET_PASSWORD:
                fragment = new SetPasswordFragment();
                break;
            case SUCCESS:
                fragment = new LoginSuccessFragment();
                break;
            case ADD_ADDRESS:
                fragment = new AddAddressFragment();
                break;
            case PHONE:
                fragment = new PhoneFragment();
                break;
            default:
                fragment = new VideoLoginFragment();
                break;
        }
        // Uses replace without a back stack entry, so pressing back leaves the activity rather
        // than stepping back through the fragments.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentFrame, fragment).commit();
    }

    /**
     * Signs in through the platform of the tapped button; the phone and SMS code steps follow, and
     * the code login binds the platform to the account.
     */
    public void thirdLogin(View view) {
        // Any button id other than the three checked ones maps to FACEBOOK.
        SHARE_MEDIA media = view.getId() == R.id.qq_login ? SHARE_MEDIA.QQ
                : view.getId() == R.id.wechat_login ? SHARE_MEDIA.WEIXIN
                : view.getId() == R.id.sina_login ? SHARE_MEDIA.SINA : SHARE_MEDIA.FACEBOOK;
        // Only onComplete moves the flow forward. Errors and cancels are ignored, so the user
        // stays on the current step.
        UMShareAPI.get(this).getPlatformInfo(this, media, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Stores the profile before switching steps, so the phone step can read it through
                // getPlatform and getData.
                setThirdParty(platform, data);
                goToTarget(PHONE);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    @Override
    public void setThirdParty(SHARE_MEDIA platform, Map<String, String> data) {
        this.platform = platform;
        this.data = data;
    }

    @Override
    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    @Override
    public Map<String, String> getData() {
        return data;
    }

    /**
     * The number as "dial code, space, number", e.g. "+86 13800000000".
     */
    @Override
    public String getMobile() {
        return mobile;
    }

    @Override
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Override
    public int getPrevious() {
        return previous;
    }

    @Override
    public void setPrevious(int previous) {
        this.previous = previous;
    }
}
