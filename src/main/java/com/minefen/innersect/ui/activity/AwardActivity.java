package com.minefen.innersect.ui.activity;

import com.minefen.innersect.R;

/**
 * The prizes the user won.
 */
public class AwardActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_award;
    }

    @Override
    protected String getTitleString() {
        return "我的奖品";
    }
}
