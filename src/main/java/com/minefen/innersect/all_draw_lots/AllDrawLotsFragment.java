/*
 * Shows the paged list of draw-lots in a pull-to-refresh list. Pulling down calls presenter.start,
 * which reloads page 1, and pulling up asks for the page held in page. Both answers come back
 * through showInitView, and isAppend tells the two apart. A reload builds a fresh adapter, while
 * load-more appends to it. It also shows hints that open the app's system settings when a
 * permission request is denied.
 */
package com.minefen.innersect.all_draw_lots;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.draw_lots.DrawLotsActivity;
import com.minefen.innersect.mvp.model.DrawLots;
import com.minefen.innersect.ui.adapter.DrawLotsAdapter;
import com.minefen.innersect.utils.Preconditions;
import com.minefen.innersect.widget.RefreshHeader;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 全部抽签抢购
 */

public class AllDrawLotsFragment extends NewBaseFragment implements AllDrawLotsContract.View {

    private AllDrawLotsContract.Presenter presenter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_all_draw_lots;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.tv_push)
    TextView tvPush;

    @BindView(R.id.tv_push1)
    TextView tvPush1;

    /**
     * Opens this app's details page in system settings, where the user can change its permissions.
     */
    @OnClick({R.id.tv_push, R.id.tv_push1})
    public void openSetting() {

        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }


    /**
     * Next page for load-more; page 1 comes from presenter.start, so counting begins at 2 and
     * moves on only when a page returns data.
     */
    int page = 2;

    /**
     * True while a load-more request is pending, so showInitView appends instead of replacing. It
     * is set after the request call returns, so the result must arrive asynchronously.
     */
    boolean isAppend = false;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        // The presenter must already be set through setPresenter before this runs.
        presenter.start();
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // The result decides whether the settings hints are hidden (granted) or shown (denied).
        rxPermissions.request(Manifest.permission.ACCESS_NOTIFICATION_POLICY).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    tvPush1.setVisibility(View.GONE);
                    tvPush.setVisibility(View.GONE);
                } else {
                    tvPush1.setVisibility(View.VISIBLE);
                    tvPush.setVisibility(View.VISIBLE);
                }
            }
        });
        refreshLayout.setHeaderView(new RefreshHeader(getContext()));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                presenter.start();
                // After a reload, the next load-more starts again from page 2.
                page = 2;
                // Load-more turned off at the end is on again for the reloaded list.
                refreshLayout.setEnableLoadmore(true);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                presenter.getAllDrawLots(page);
                isAppend = true;
            }
        });
    }

    public static AllDrawLotsFragment newInstance() {
        Bundle args = new Bundle();
        AllDrawLotsFragment fragment = new AllDrawLotsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(AllDrawLotsContract.Presenter presenter) {
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    DrawLotsAdapter drawLotsAdapter;

    @Override
    public void showInitView(ArrayList<DrawLots> data) {

        // Load-more result: an empty page ends paging by disabling load-more, while a non-empty
        // page is appended and advances page, for example from 2 to 3.
        if (isAppend) {
            refreshLayout.finishLoadmore();
            if (data == null || data.isEmpty()) {
                refreshLayout.setEnableLoadmore(false);
            } else {
                drawLotsAdapter.addList(data);
                page = page + 1;
            }
            isAppend = false;
        } else {
            // Reload result: a non-empty list replaces the adapter, and an empty one hides the
            // list and shows the hint text.
            refreshLayout.finishRefreshing();
            if (data != null && !data.isEmpty()) {
                drawLotsAdapter = new DrawLotsAdapter(data, context);
                recyclerView.setAdapter(drawLotsAdapter);
                tvHint.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);


                // The header image is added only when the first item's status is "4".
                if (data.get(0).getStatus().equals("4")) {
                    ImageView imageView = new ImageView(context);
                    imageView.setImageResource(R.drawable.img_bg_all_draw);
                    drawLotsAdapter.setHeaderView(imageView);
                }

            } else {
                tvHint.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
            }
        }

        // The listener is attached after every result because a reload may have created a new
        // adapter, which has none yet.
        if (drawLotsAdapter != null) {
            drawLotsAdapter.setOnItemClickListener(new DrawLotsAdapter.OnItemClickListener() {
                @Override
                public void OnItemClick(int id, int position) {
                    DrawLotsActivity.launch(context, id);
                }
            });

        }


    }


}
