/*
 * Hint screen before the lucky draw: close acts like back, and draw opens VloneLuckActivity
 * without calling finish here.
 */
package com.minefen.innersect.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.innersect.R;
import com.minefen.innersect.utils.Util;

public class LuckHintActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_hint);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.close_view)
    void close() {
        onBackPressed();
    }

    @OnClick(R.id.draw_view)
    void draw() {
        Util.startActivity(this, VloneLuckActivity.class);
    }
}
