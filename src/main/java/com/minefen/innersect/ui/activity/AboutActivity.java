/*
 * Shows the installed version name and version code, and opens the purpose page on request.
 */
package com.minefen.innersect.ui.activity;

import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.utils.Util;

/**
 * About the app: its version name and code, and the way to the purpose page.
 */
public class AboutActivity extends BaseActivity {
    TextView mVersionView;
    TextView mCodeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected String getTitleString() {
        return "关于我们";
    }

    @Override
    protected void initView() {
        super.initView();
        // Reads the version name and code of this installed package at screen creation, so the
        // text shows, for example, "版本 1.2.0" and "Build 12".
        PackageInfo info = Util.getPackageInfo(this);
        mVersionView.setText("版本 " + info.versionName);
        mCodeView.setText("Build " + info.versionCode);
    }

    void openPurpose() {
        Util.startActivity(this, PurposeActivity.class);
    }
}
