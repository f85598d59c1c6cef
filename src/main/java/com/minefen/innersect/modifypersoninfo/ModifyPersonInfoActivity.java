/*
 * Hosts the person-info screen with a title bar and a content frame. During setup it reuses the
 * fragment already in contentFrame or adds a new one, then builds a presenter around that
 * fragment. The back button closes the activity, and the right-hand title button forwards to the
 * fragment's savePersonInfo.
 */
package com.minefen.innersect.modifypersoninfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minefen.innersect.NewBaseActivity;
import com.minefen.innersect.R;
import com.minefen.innersect.utils.ActivityUtils;

/**
 * 修改个人信息
 */

public class ModifyPersonInfoActivity extends NewBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Assigned in initAllMembersView, which must run before the save button can reach it.
     */
    ModifyPersonInfoFragment fragment;
    @BindView(R.id.tv_right)
    TextView tvSave;

    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right:
                fragment.savePersonInfo();
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_title_content;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("个人信息");
        tvSave.setVisibility(View.VISIBLE);
        // Looking the fragment up first means one the FragmentManager restored, for example after
        // rotation, is reused instead of a second one being added to the same container.
        fragment = (ModifyPersonInfoFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = ModifyPersonInfoFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
        // The presenter is not stored here; the activity keeps only the fragment.
        new ModifyPersonInfoPresenter(fragment);
    }

}
