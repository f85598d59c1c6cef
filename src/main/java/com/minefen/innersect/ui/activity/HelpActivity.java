/*
 * Builds a vertical list with an empty ProblemAdapter, then requests the question list once during
 * initView. The returned items are appended to the adapter when they arrive. The request's
 * subscription is kept in a field so onDestroy can unsubscribe it.
 */
package com.minefen.innersect.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.Problem;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.ui.adapter.ProblemAdapter;

import java.util.List;

import rx.Subscription;

/**
 * Help: the common questions; tapping one shows its answer.
 */
public class HelpActivity extends BaseActivity {
    /**
     * Set in initView and unsubscribed in onDestroy. Once unsubscribed, a reply that arrives late
     * is no longer delivered to the adapter.
     */
    private Subscription subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected String getTitleString() {
        return "帮助中心";
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is declared final so the anonymous listener can reach it. It is attached
        // while still empty, so the list stays blank until the reply adds the problems.
        final ProblemAdapter adapter = new ProblemAdapter();
        recyclerView.setAdapter(adapter);
        subscription = HttpUtil.toSubscribe(this, Api.getInstance().getProblemList(), new OnSubscriberListener<List<Problem>>() {
            @Override
            public void onSuccess(List<Problem> problems) {
                adapter.addItems(problems);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
    }
}
