/*
 * Supplies the activity_masa_pay layout resource to the base activity and leaves the title to the
 * superclass.
 */
package com.minefen.innersect.ui.activity;

import com.minefen.innersect.R;

public class BriroTorActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_masa_pay;
    }

    @Override
    protected String getTitleString() {
        return super.getTitleString();
    }
}
