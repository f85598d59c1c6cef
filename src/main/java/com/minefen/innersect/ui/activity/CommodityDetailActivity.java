package com.minefen.innersect.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The product detail (issue 6 writes it; only its name is used here so far).
 */
public class CommodityDetailActivity extends AppCompatActivity {
}
