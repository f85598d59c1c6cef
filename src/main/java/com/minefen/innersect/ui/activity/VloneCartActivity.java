/*
 * A cart screen that only sets fragment_recycler_view as its content after the superclass onCreate
 * runs.
 */
package com.minefen.innersect.ui.activity;

import android.os.Bundle;

import com.minefen.innersect.R;

/**
 * @desc 购物车
 */

public class VloneCartActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recycler_view);
    }
}
