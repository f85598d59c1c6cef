/*
 * Shows a congratulation card with the customer's rank and lets the user share a snapshot of it.
 * onCreate reads the rank from a push notification's JSON extra or from a plain intent extra, then
 * fills in the labels. On the push path it first dismisses the notification and asks the server in
 * the background whether the user has a lottery win. share renders the card container to a bitmap
 * and opens a share panel for five platforms. Leaving through back or close requests the lottery
 * hint screen only when both the push and server conditions held.
 */
package com.minefen.innersect.ui.activity;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.socks.library.KLog;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.mvp.model.HttpBean;
import com.minefen.innersect.utils.AnalyticsUtil;
import com.minefen.innersect.utils.Util;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VloneShareActivity extends AppCompatActivity {
    @BindView(R.id.num_label)
    TextView lableView;
    @BindView(R.id.num_view)
    TextView numView;
    @BindView(R.id.user_view)
    TextView userView;
    @BindView(R.id.rank_view)
    TextView rankView;
    @BindView(R.id.container)
    LinearLayout viewContainer;

    int rank;
    boolean hasLottery;
    boolean fromPush;

    /**
     * Static, so the share callback holds no reference to an activity instance; it only logs the
     * result platform and any error message.
     */
    private static UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
             KLog.d("plat", "platform" + platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
             if (t != null) {
                 KLog.d("throw", "throw:" + t.getMessage());
             }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasLottery = false;
        fromPush = false;
        AccountInfo accountInfo = AccountInfo.getInstance();
        AnalyticsUtil.reportEvent("order_orderdetails_share_order");
        setContentView(R.layout.activity_vlone_share);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Rank defaults to 1. A push payload without a rank key yields 0 from optInt, and a
        // payload that fails to parse keeps 1 but leaves numView with its layout text.
        rank = 1;
        if (bundle != null && bundle.containsKey(JPushInterface.EXTRA_NOTIFICATION_ID)) {
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Cancels the notification that opened this screen so it leaves the tray.
            nm.cancel(notifactionId);

            fromPush = true;
            // The check is asynchronous: hasLottery stays false until a successful response
            // arrives, so backing out earlier skips the hint. Failures are ignored.
            ApiManager.getApi(2).hasLuck(accountInfo.getUserId()).enqueue(new Callback<HttpBean<Boolean>>() {
                @Override
                public void onResponse(Call<HttpBean<Boolean>> call, Response<HttpBean<Boolean>> response) {
                    if (response.isSuccessful()) {
                        hasLottery = Boolean.TRUE.equals(response.body().data);
                    }
                }

                @Override
                public void onFailure(Call<HttpBean<Boolean>> call, Throwable t) {

                }
            });

            try {
                rank = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA)).optInt("rank");
                numView.setText(String.valueOf(rank));


            } catch (JSONException e) {
                KLog.e("Get message extra JSON error!");
            }
        } else {
            rank = getIntent().getIntExtra("rank", 1);
            numView.setText(String.valueOf(rank));
        }

        userView.setText("恭喜" + accountInfo.getUser().name);

        // Indices 0 to 2 cover the two leading characters and 3 to 6 cover "NO.", which skips the
        // newline at index 2. AbsoluteSizeSpan's int constructor takes pixels, so the two lines
        // draw at 60px and 68px.
        SpannableString str = new SpannableString("亚洲\nNO.");
        str.setSpan(new AbsoluteSizeSpan(60), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        str.setSpan(new AbsoluteSizeSpan(68), 3, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        lableView.setText(str);

        // For rank 7, %d puts the digit 7 inside the sentence; numView shows the same value.
        rankView.setText(String.format("恭喜您成为VLONE全亚洲第%d名顾客", rank));
    }

    @OnClick(R.id.close_view)
    void close() {
        onBackPressed();
    }

    @OnClick(R.id.share_view)
    void share() {
        UMImage image = new UMImage(this, getViewBitmap(viewContainer));

        new ShareAction(this).withText("VLONE亚洲首发，加入innersect顶尖正价潮货抢先GO！")
                .withMedia(image)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.SINA)
                .setCallback(umShareListener).open();
    }

    /**
     * Copies the view's drawing cache into a standalone bitmap. It temporarily forces caching on
     * with a transparent background, then restores the previous cache settings, and returns null
     * if the cache cannot be built.
     */
    private Bitmap getViewBitmap(View v) {
        v.clearFocus();
        v.setPressed(false);

        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);

        int color = v.getDrawingCacheBackgroundColor();
        v.setDrawingCacheBackgroundColor(0);

        // A cache built under a non-zero background colour is discarded so the rebuilt one uses
        // the transparent background just set.
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {
            KLog.e("Folder", "failed getViewBitmap(" + v + ")", new RuntimeException());
            return null;
        }

        // A copy is needed because the cache bitmap belongs to the view and is released by
        // destroyDrawingCache below.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);

        return bitmap;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and LuckHintActivity is then requested only when
        // both flags are true.
        super.onBackPressed();

        if (hasLottery && fromPush) {
            Util.startActivity(this, LuckHintActivity.class);
        }
    }
}
