/*
 * Splash ad screen: shows an image, either from the ad_url extra or from the first item the ad
 * service returns, and runs a four-second countdown on a skip label. When the countdown ends, or
 * the label is tapped, it opens ExhibitionActivity and finishes itself. mTimer is started at the
 * end of onCreate and cancelled on each other way out, so the image request and the countdown run
 * independently.
 */
package com.minefen.innersect.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.minefen.innersect.R;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.mvp.model.AdInfo;
import com.minefen.innersect.mvp.model.HttpBean;
import com.minefen.innersect.utils.Util;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdActivity extends AppCompatActivity {
    /**
     * Seven days in milliseconds, 604,800,000; computed in int arithmetic, which still fits under
     * the int maximum before widening to long.
     */
    private static final long DELAY = 7 * 24 * 3600 * 1000;
    @BindView(R.id.ad_image) ImageView mAdImage;
    @BindView(R.id.time_view) TextView mTimeView;
    CountDownTimer mTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        ButterKnife.bind(this);
        mAdImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        String adUrl = getIntent().getStringExtra("ad_url");
        // With no ad_url extra, the image is fetched from the server. A failed call, or an answer
        // without data, leaves the image empty while the countdown still runs.
        if(adUrl == null || adUrl.isEmpty()) {
            ApiManager.getApi(2)
                    .getAdInfo(System.currentTimeMillis() + DELAY)
                    .enqueue(new Callback<HttpBean<AdInfo>>() {
                        @Override
                        public void onResponse(Call<HttpBean<AdInfo>> call, Response<HttpBean<AdInfo>> response) {
                            // body() is read only after a successful status; the image shown is
                            // the pic of the first list entry.
                            if(response.isSuccessful() && response.body().data != null) {
                                List<AdInfo.Data> infoList = response.body().data.list;
                                if(infoList !=null && !infoList.isEmpty()) {
                                    // Glide is tied to this activity, so the load is dropped if
                                    // the screen is gone before the reply arrives.
                                    Glide.with(AdActivity.this)
                                            .load(infoList.get(0).pic)
                                            .crossFade()
                                            .into(mAdImage);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<HttpBean<AdInfo>> call, Throwable t) {

                        }
                    });
        }else{
            Glide.with(this)
                    .load(adUrl)
                    .crossFade()
                    .into(mAdImage);
        }

        // Four seconds in one-second ticks; onFinish is the normal path to the next screen.
        mTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, with the fraction dropped: 2999 ms left shows "2 跳过".
                mTimeView.setText(String.format("%d 跳过", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                Util.startActivity(AdActivity.this, ExhibitionActivity.class);
                AdActivity.this.finish();
            }
        };
        mTimer.start();
    }

    @OnClick(R.id.time_view)
    void open() {
        // stop the countdown so it does not open the next screen a second time
        mTimer.cancel();
        Util.startActivity(this, ExhibitionActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        // A screen left before the countdown ends opens nothing.
        mTimer.cancel();
        super.onDestroy();
    }
}
