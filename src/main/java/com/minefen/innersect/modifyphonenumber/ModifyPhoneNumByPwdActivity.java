/*
 * Hosts the password route for changing the phone number. It puts a ModifyPhoneNumByPwdFragment
 * into contentFrame, or reuses one the fragment manager restored. It then builds a
 * ModifyPhoneNumByPwdPresenter around that fragment on each init.
 */
package com.minefen.innersect.modifyphonenumber;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minefen.innersect.NewBaseActivity;
import com.minefen.innersect.R;
import com.minefen.innersect.utils.ActivityUtils;

public class ModifyPhoneNumByPwdActivity extends NewBaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getContentViewId() {
        return R.layout.activity_title_content;
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("密码验证");
        ModifyPhoneNumByPwdFragment fragment = (ModifyPhoneNumByPwdFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = ModifyPhoneNumByPwdFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // The presenter is created even when the fragment was reused, so a restored fragment gets
        // a new one.
        new ModifyPhoneNumByPwdPresenter(fragment);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
