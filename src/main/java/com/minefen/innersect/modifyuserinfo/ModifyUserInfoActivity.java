/*
 * Hosts ModifyUserInfoFragment in a titled container screen whose right-hand title text acts as a
 * save button. Back finishes the activity, and save forwards to the fragment's saveUserInfo.
 * During setup an existing fragment in contentFrame is reused if there is one, otherwise a new one
 * is added. A ModifyUserInfoPresenter is then built around that fragment.
 */
package com.minefen.innersect.modifyuserinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minefen.innersect.NewBaseActivity;
import com.minefen.innersect.R;
import com.minefen.innersect.utils.ActivityUtils;

/**
 * 用户资料的修改界面
 */

public class ModifyUserInfoActivity extends NewBaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTile;
    @BindView(R.id.tv_right)
    TextView tvSave;

    ModifyUserInfoFragment fragmentById;

    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right:
                // The fragment does its own validation and calls the presenter; this activity only
                // forwards the click.
                fragmentById.saveUserInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_title_content;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTile.setText("个人资料");
        tvSave.setVisibility(View.VISIBLE);

        // Looking up the existing fragment first avoids adding a second copy when the activity is
        // recreated.
        fragmentById = (ModifyUserInfoFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        if (fragmentById == null) {
            fragmentById = ModifyUserInfoFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragmentById, R.id.contentFrame);
        }

        // The presenter is not stored here and is created on every setup, including when the
        // fragment was reused.
        new ModifyUserInfoPresenter(fragmentById);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
