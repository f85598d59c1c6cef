/*
 * Lists the articles of one column. start() puts the column id and name into the intent.
 * initAllMembersView sets the name as the header title, wires the back button to finish, and makes
 * one request with the current time, SIZE and the column id. The reply's article list is handed to
 * the adapter through setData. The single request is unsubscribed in onDestroy.
 */
package com.minefen.innersect.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.minefen.innersect.NewBaseActivity;
import com.minefen.innersect.R;
import com.minefen.innersect.adapter.NewsAdapter;
import com.minefen.innersect.model.NewsModel;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.utils.ItemSpaceDecoration;

import rx.Subscription;

/**
 * The newest articles of one column (extras "column_id", "column_name").
 */
public class RecommendActivity extends NewBaseActivity {
    /**
     * The count sent with the only request made. No later pages are requested, so the list never
     * grows past what that one reply holds.
     */
    private static final int SIZE = 20;
    /**
     * Set in initAllMembersView and unsubscribed in onDestroy, so a late reply no longer reaches
     * the adapter.
     */
    private Subscription subscription;

    public static void start(Context context, int columnId, String columnName) {
        Intent intent = new Intent(context, RecommendActivity.class);
        intent.putExtra("column_id", columnId);
        intent.putExtra("column_name", columnName);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("column_name"));
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemSpaceDecoration(30, 30, 0, 0, 60));
        // The adapter is attached while empty and is declared final so the reply listener can fill
        // it.
        final NewsAdapter adapter = new NewsAdapter(this);
        recyclerView.setAdapter(adapter);
        // If the "column_id" extra is missing, the id reads as 0, and 0 is still sent in the
        // request.
        int columnId = getIntent().getIntExtra("column_id", 0);
        // The current time is read once, while the view is built, so the request reflects the
        // moment the screen opened. The list does not refresh after that.
        subscription = HttpUtil.toSubscribe(this, Api.getInstance().getInfoList(System.currentTimeMillis(), SIZE, columnId),
                new OnSubscriberListener<NewsModel>() {
                    @Override
                    public void onSuccess(NewsModel newsModel) {
                        adapter.setData(newsModel.getRetvalList());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
    }
}
