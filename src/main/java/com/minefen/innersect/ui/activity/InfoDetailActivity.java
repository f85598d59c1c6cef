/*
 * Shows one article by id. start() puts the id and an optional picture URL into the intent, and
 * initAllMembersView reads them back, sets the fixed header and the back button, and shows the
 * passed picture at once. It then requests the article; when the reply arrives, its title, time
 * and text fill the views, and its own picture is loaded into the same ImageView. The request is
 * unsubscribed in onDestroy.
 */
package com.minefen.innersect.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.NewBaseActivity;
import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.Information;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.utils.Util;

import rx.Subscription;

/**
 * One article (extra "info_id"): title, time, picture and text. An optional extra "url" is a
 * picture shown until the article's own arrives.
 */
public class InfoDetailActivity extends NewBaseActivity {
    private Subscription subscription;

    /**
     * Puts a null "url" extra into the intent. getStringExtra then returns null, so no early
     * picture is loaded.
     */
    public static void start(Context context, int id) {
        start(context, id, null);
    }

    public static void start(Context context, int id, String url) {
        Intent intent = new Intent(context, InfoDetailActivity.class);
        intent.putExtra("info_id", id);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_info_detail;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.info);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Declared final so the reply listener can load the article's picture into the same view
        // that may already show the passed URL.
        final ImageView imageView = findViewById(R.id.info_image);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            Util.loadImageWithPlaceHolder(this, url, imageView);
        }
        // If the "info_id" extra is missing, the id reads as 0, and 0 is still sent in the
        // request.
        int id = getIntent().getIntExtra("info_id", 0);
        subscription = HttpUtil.toSubscribe(this, Api.getInstance().getInfoDetail(id), new OnSubscriberListener<Information>() {
            @Override
            public void onSuccess(Information information) {
                ((TextView) findViewById(R.id.info_title)).setText(information.title);
                ((TextView) findViewById(R.id.info_time)).setText(information.getTime());
                ((TextView) findViewById(R.id.info_content)).setText(information.content);
                // When the article has no picture, whatever the passed URL loaded stays in the
                // view; otherwise the article's picture replaces it.
                if (information.imgsrc != null) {
                    Util.loadImageWithPlaceHolder(InfoDetailActivity.this, information.imgsrc, imageView);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
    }
}
