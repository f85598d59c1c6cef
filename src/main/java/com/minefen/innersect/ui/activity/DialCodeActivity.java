package com.minefen.innersect.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The country, state and dial code picker (issue 3 writes it; only its name is used here so far).
 */
public class DialCodeActivity extends AppCompatActivity {
}
