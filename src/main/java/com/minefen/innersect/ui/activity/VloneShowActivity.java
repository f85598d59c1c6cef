/*
 * Shows a preview screen for one shop. It logs a preview event and fills a time label from the
 * Shop passed in the intent under "shop_info". Tapping the attend view opens InstructionActivity,
 * with views injected by ButterKnife once the layout is set.
 */
package com.minefen.innersect.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.Shop;
import com.minefen.innersect.utils.AnalyticsUtil;
import com.minefen.innersect.utils.Util;
import com.minefen.innersect.widget.CircleSpreadView;

public class VloneShowActivity extends AppCompatActivity {
    @BindView(R.id.cover_view)
    CircleSpreadView mCoverView;
    Shop mShop;

    @BindView(R.id.time_address)
    TextView mAddressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The analytics event fires on every onCreate, including when the activity is recreated.
        AnalyticsUtil.reportEvent("vlone_preview");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlone_show);
        mShop = getIntent().getParcelableExtra("shop_info");
        // Binding has to follow setContentView, because ButterKnife looks the views up in the
        // inflated layout.
        ButterKnife.bind(this);

        // Without a shop extra, the time view keeps whatever text the layout gives it.
        if (mShop != null) {
            mAddressView.setText(mShop.getFormatTime());
        }
    }

    @OnClick(R.id.attend_view)
    public void showInstruction() {
        Util.startActivity(this, InstructionActivity.class);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
