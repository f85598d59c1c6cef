package com.minefen.innersect.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The awards list (issue 4 writes it; only its name is used here so far).
 */
public class AwardActivity extends AppCompatActivity {
}
