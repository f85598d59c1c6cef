/*
 * A static screen that only supplies its layout and its title string through the two overridden
 * hooks.
 */
package com.minefen.innersect.ui.activity;

import com.minefen.innersect.R;

/**
 * @desc 理念和宗旨
 */

public class PurposeActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_purpos;
    }

    @Override
    protected String getTitleString() {
        return "理念和宗旨";
    }
}
