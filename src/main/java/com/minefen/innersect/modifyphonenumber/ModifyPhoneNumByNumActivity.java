/*
 * Hosts the first verification step, which proves the current phone number by SMS. It puts a
 * ModifyPhoneNumByNumFragment into contentFrame, or reuses the one the fragment manager restored.
 * It then builds a ModifyPhoneNumByNumPresenter around that fragment on each init, so the fragment
 * always gets a new presenter.
 */
package com.minefen.innersect.modifyphonenumber;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minefen.innersect.NewBaseActivity;
import com.minefen.innersect.R;
import com.minefen.innersect.utils.ActivityUtils;

public class ModifyPhoneNumByNumActivity extends NewBaseActivity {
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
        tvTtile.setText("验证当前手机号码");
        ModifyPhoneNumByNumFragment fragment =
                (ModifyPhoneNumByNumFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.contentFrame);
        // Only a missing fragment triggers creation, which avoids adding a duplicate on top of a
        // restored one.
        if (fragment == null) {
            fragment = ModifyPhoneNumByNumFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(),
                    fragment,
                    R.id.contentFrame
            );
        }
        new ModifyPhoneNumByNumPresenter(fragment);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
