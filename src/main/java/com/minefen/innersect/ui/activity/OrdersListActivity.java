package com.minefen.innersect.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The orders list (issue 4 writes it; only its name is used here so far).
 */
public class OrdersListActivity extends AppCompatActivity {
}
