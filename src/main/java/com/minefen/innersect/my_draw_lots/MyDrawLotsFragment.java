/*
 * Shows the user's draw-lots as a list with pull-to-refresh and load-more, plus a button that
 * opens the full draw-lots screen. Page 1 comes from presenter.start on setup and on refresh;
 * load-more requests the current page number and sets isAppend, so showInitView appends instead of
 * replacing. The page and isAppend fields are the shared state: page advances only when an
 * appended page has items, and an empty appended page turns load-more off until the next refresh.
 * An empty first page shows the empty image and text and hides the list.
 */
package com.minefen.innersect.my_draw_lots;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.all_draw_lots.AllDrawLotsActivity;
import com.minefen.innersect.mvp.model.MyDrawLotsInfo;
import com.minefen.innersect.ui.adapter.MyDrawLotsAdapter;
import com.minefen.innersect.utils.Preconditions;
import com.minefen.innersect.utils.SpaceItemDecoration;
import com.minefen.innersect.utils.Util;
import com.minefen.innersect.widget.RefreshHeader;

import java.util.ArrayList;

public class MyDrawLotsFragment extends NewBaseFragment implements MyDrawLotsContract.View {
    MyDrawLotsContract.Presenter presenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    MyDrawLotsAdapter drawLotsAdapter;
    @BindView(R.id.img_empty)
    ImageView imgEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Next page number for load-more; page 1 comes from start, so load-more requests go 2, 3, and
     * so on, and the value rises only after a non-empty page arrives.
     */
    int page = 2;
    /**
     * True between a load-more request and its result, telling showInitView to append rather than
     * rebuild the list.
     */
    boolean isAppend = false;

    @OnClick(R.id.btn_all_draw_lots)
    public void onClick() {
        Util.startActivity(context, AllDrawLotsActivity.class);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_draw;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new SpaceItemDecoration(70, 22));
        // Needs setPresenter to have run already; the page-1 result reaches showInitView with
        // isAppend false, so the list is built from scratch.
        presenter.start();

        //刷新与加载更多
        refreshLayout.setHeaderView(new RefreshHeader(getContext()));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh reloads page 1, so the next load-more must go back to page 2, and
                // load-more turned off at the end is on again.
                page = 2;
                refreshLayout.setEnableLoadmore(true);
                presenter.start();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                presenter.getMyDrawLots(page);
                // Set right after the request is queued, and cleared by showInitView in both
                // append branches.
                isAppend = true;
            }
        });

    }

    public static MyDrawLotsFragment newInstance() {

        Bundle args = new Bundle();

        MyDrawLotsFragment fragment = new MyDrawLotsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(MyDrawLotsContract.Presenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showInitView(final ArrayList<MyDrawLotsInfo> data) {
        if (isAppend) {
            refreshLayout.finishLoadmore();
            // A null or empty page means no more items: load-more is switched off, and only
            // onRefresh turns it back on.
            if (data == null || data.isEmpty()) {
                refreshLayout.setEnableLoadmore(false);
                isAppend = false;
            } else {
                // Appends to the adapter built by the last non-empty page-1 load.
                drawLotsAdapter.addList(data);
                // Example: once page 2 arrives with items, page becomes 3 for the next load-more;
                // an empty page leaves it unchanged, so no page number is skipped.
                page=page+1;
                drawLotsAdapter.notifyDataSetChanged();
                isAppend = false;
            }
        } else {
            // Both the initial start and pull-to-refresh end here, because neither sets isAppend.
            refreshLayout.finishRefreshing();
            if (data == null || data.isEmpty()){
                imgEmpty.setVisibility(android.view.View.VISIBLE);
                tvEmpty.setVisibility(android.view.View.VISIBLE);
                recyclerView.setVisibility(android.view.View.INVISIBLE);
            }else{
                imgEmpty.setVisibility(android.view.View.INVISIBLE);
                tvEmpty.setVisibility(android.view.View.INVISIBLE);
                // A new adapter replaces the old list wholesale, so refreshed data never mixes
                // with earlier appended pages.
                drawLotsAdapter = new MyDrawLotsAdapter(data, context);
                recyclerView.setVisibility(android.view.View.VISIBLE);
                recyclerView.setAdapter(drawLotsAdapter);
            }

        }

    }
}
