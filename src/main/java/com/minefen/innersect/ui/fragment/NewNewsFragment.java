/*
 * Shows a paged news feed in a pull-to-refresh list backed by NewsAdapter. A refresh requests SIZE
 * items starting from the current time and replaces the list. Load-more uses the publish time of
 * the last loaded item as the cursor, appends the result, and switches load-more off once the
 * server reports the end. Every request is added to one CompositeSubscription, which is
 * unsubscribed in onDestroy.
 */
package com.minefen.innersect.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.adapter.NewsAdapter;
import com.minefen.innersect.model.NewsModel;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.utils.ItemSpaceDecoration;
import com.minefen.innersect.widget.RefreshHeader;

import rx.subscriptions.CompositeSubscription;

public class NewNewsFragment extends NewBaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    NewsAdapter adapter;
    CompositeSubscription compositeSubscription;

    private final int TYPE_REFRESH = 1;
    private final int TYPE_LOADMORE = 2;
    /**
     * Page size sent with every request.
     */
    private final int SIZE = 10;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_news_new;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Must be created before the first getData call below, which adds its subscription to it.
        compositeSubscription = new CompositeSubscription();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NewsAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new ItemSpaceDecoration(30, 30, 0, 0, 60));
        // The first load starts before the header and listener are set up. Its success path still
        // calls finishRefreshing even though no pull gesture started.
        getData(TYPE_REFRESH, System.currentTimeMillis());
        refreshLayout.setHeaderView(new RefreshHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getData(TYPE_REFRESH, System.currentTimeMillis());
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Pages by time: the next request starts from the publish time of the oldest item
                // shown.
                getData(TYPE_LOADMORE, getTime());
            }
        });
    }

    private long getTime() {
        // With 25 items the cursor is the publish time of item 24, the last one in the adapter.
        int c = adapter.getItemCount();
        // An empty list has no last item; fall back to the current time
        NewsModel.RetvalListBean data = c > 0 ? adapter.getItem(c - 1) : null;
        return data == null ? System.currentTimeMillis() : data.getPtime();
    }

    private void getData(final int type, long time) {
        // The same request serves both modes; only the type captured here decides whether the
        // result replaces or extends the list. Only a success callback is supplied.
        compositeSubscription.add(HttpUtil.toSubscribe(getActivity(), Api.getInstance().getInfoList(time, SIZE, null), new OnSubscriberListener<NewsModel>() {
            @Override
            public void onSuccess(NewsModel newsModel) {
                switch (type) {
                    case TYPE_REFRESH:
                        adapter.setData(newsModel.getRetvalList());
                        refreshLayout.finishRefreshing();
                        // A refresh re-enables load-more, undoing any earlier end-of-list cutoff.
                        refreshLayout.setEnableLoadmore(true);
                        break;
                    case TYPE_LOADMORE:
                        adapter.addData(newsModel.getRetvalList());
                        refreshLayout.finishLoadmore();
                        // An isEnd of 1 turns load-more off until the next refresh turns it back
                        // on.
                        if (newsModel.getIsEnd() == 1) {
                            refreshLayout.setEnableLoadmore(false);
                        }
                        break;
                }
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing here keeps pending responses from touching the list and refresh layout
        // after the fragment is gone.
        if (compositeSubscription.hasSubscriptions()) {
            compositeSubscription.unsubscribe();
        }
    }
}
