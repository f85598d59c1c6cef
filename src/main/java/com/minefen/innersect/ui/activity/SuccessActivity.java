/*
 * Shows the payment-success screen and fills the order view with the "orderNo" extra, formatted
 * through a string resource.
 */
package com.minefen.innersect.ui.activity;

import android.widget.TextView;

import com.minefen.innersect.R;

/**
 * Tells the user that the order (extra "orderNo") is paid.
 */
public class SuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_success;
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.pay_success);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.order_view)).setText(getString(R.string.pay_order_no, getIntent().getStringExtra("orderNo")));
    }
}
