package com.minefen.innersect.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minefen.innersect.R;
import com.minefen.innersect.utils.QRCodeUtil;
import com.minefen.innersect.utils.Util;

/**
 * The prize code won at the slot machine (extras "code" and "tips"): the card shows the code, a
 * tap turns it over to the code's QR for the shop to scan.
 */
public class VloneLotteryActivity extends AppCompatActivity {
    View mCodeContainer;
    View mInfoView;
    View mCodeView;
    ImageView mQrView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlone_lottery);
        ButterKnife.bind(this);
        String code = getIntent().getStringExtra("code");
        ((TextView) mInfoView).setText(code + "\n\n" + getIntent().getStringExtra("tips"));
        int size = Util.dip2px(200);
        mQrView.setImageBitmap(QRCodeUtil.createQRImage(code, size, size));
    }

    void rotation() {
        // A quarter turn to the card's edge, the other face, then the quarter turn back.
        mCodeContainer.animate().rotationY(90).setDuration(150).withEndAction(new Runnable() {
            @Override
            public void run() {
                boolean showCode = mCodeView.getVisibility() != View.VISIBLE;
                mCodeView.setVisibility(showCode ? View.VISIBLE : View.GONE);
                mInfoView.setVisibility(showCode ? View.GONE : View.VISIBLE);
                mCodeContainer.setRotationY(-90);
                mCodeContainer.animate().rotationY(0).setDuration(150).start();
            }
        }).start();
    }

    void back() {
        finish();
    }
}
