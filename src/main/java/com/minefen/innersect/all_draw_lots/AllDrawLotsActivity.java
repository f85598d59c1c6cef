/*
 * Hosts the full draw-lots list screen: it sets the title, attaches the list fragment once, and
 * binds a presenter to it.
 */
package com.minefen.innersect.all_draw_lots;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minefen.innersect.NewBaseActivity;
import com.minefen.innersect.R;
import com.minefen.innersect.utils.ActivityUtils;

/**
 * 全部抽签抢购
 */

public class AllDrawLotsActivity extends NewBaseActivity {


    @Override
    public int getContentViewId() {
        return R.layout.activity_title_content;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvTitle.setText("抽签抢购");
        // After the activity is recreated the fragment manager may already hold the fragment, so
        // it is reused instead of added twice.
        AllDrawLotsFragment fragment = (AllDrawLotsFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (fragment == null) {
            fragment = AllDrawLotsFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.contentFrame);
        }
        // The presenter's constructor registers itself on the fragment through setPresenter, so no
        // reference needs keeping here.
        new AllDrawLotsPresenter(fragment);
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }
}
