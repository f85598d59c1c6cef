package com.minefen.innersect.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The cart (issue 6 writes it; only its name is used here so far).
 */
public class ShopCartActivity extends AppCompatActivity {
}
