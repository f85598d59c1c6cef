/*
 * Shows a single WheelView; tapping start calls its startScroll with a fixed distance and a
 * duration argument of 8000.
 */
package com.minefen.innersect.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.innersect.R;
import com.minefen.innersect.utils.Util;
import com.minefen.innersect.widget.WheelView;

public class WheelActivity2 extends AppCompatActivity {
    @BindView(R.id.wheel_second)
    WheelView mWheelView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wheel_view2);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.start)
    public void start() {
        // The distance is thirty 50dp steps minus one pixel: if 50dp is 150px, it is 150 * 30 - 1
        // = 4499.
        int scrollDistance = Util.dip2px(50) * 5 * 6 - 1;

        mWheelView2.startScroll(scrollDistance, 8000);
    }
}
