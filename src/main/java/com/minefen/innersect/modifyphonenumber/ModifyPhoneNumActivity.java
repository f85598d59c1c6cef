/*
 * Hosts the last step of changing the account phone number, reached from either verification
 * route. It reads the "taskId" extra ("byNum" or any other value) and picks the matching extra,
 * either the verified SMS code or the password. It puts a ModifyPhoneNumFragment built from both
 * into contentFrame and attaches a ModifyPhoneNumPresent to it.
 */
package com.minefen.innersect.modifyphonenumber;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minefen.innersect.NewBaseActivity;
import com.minefen.innersect.R;
import com.minefen.innersect.utils.ActivityUtils;

public class ModifyPhoneNumActivity extends NewBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTtile;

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
        String taskId = getIntent().getStringExtra("taskId");
        String byInfo = "";
        // Callers must supply a "taskId" extra, since equals on a null taskId throws
        // NullPointerException. Any value other than "byNum" reads the "byPwd" extra.
        if (taskId.equals("byNum")) {
            byInfo = getIntent().getStringExtra("byNum");
        } else {
            byInfo = getIntent().getStringExtra("byPwd");
        }
        tvTtile.setText("绑定新手机号码");
        ModifyPhoneNumFragment fragment = (ModifyPhoneNumFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After recreation the fragment manager already holds the fragment, so it is reused with
        // its original arguments and no second one is stacked.
        if (fragment == null) {
            fragment = ModifyPhoneNumFragment.newInstance(taskId, byInfo);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // A fresh presenter is built on every init, including when the fragment is reused, and
        // this activity keeps no reference to it.
        new ModifyPhoneNumPresent(fragment);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
