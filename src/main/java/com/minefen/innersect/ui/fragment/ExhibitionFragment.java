/*
 * Shows exhibition entries in a vertical list. initView creates a CommonPresenter, attaches this
 * fragment as its view, installs an ExhibitionAdapter with a LinearLayoutManager, and then asks
 * the presenter to load exhibition info. The presenter answers through success, which appends the
 * returned list to the adapter, or through failed, which does nothing. onDestroy passes teardown
 * on to the presenter.
 */
package com.minefen.innersect.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.ExhibitionInfo;
import com.minefen.innersect.mvp.presenter.CommonPresenter;
import com.minefen.innersect.mvp.view.BaseView;
import com.minefen.innersect.ui.adapter.ExhibitionAdapter;

public class ExhibitionFragment extends BaseFragment implements BaseView<ExhibitionInfo> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    CommonPresenter mPresenter;
    ExhibitionAdapter mAdapter;

    @Override
    int getLayout() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mPresenter = new CommonPresenter();
        mPresenter.attachView(this);

        mAdapter = new ExhibitionAdapter();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The load is requested last, so the adapter already exists if success is called back.
        mPresenter.loadExhibitionInfo();
    }

    @Override
    public void success(ExhibitionInfo data) {
        mAdapter.addItems(data.getList());
    }

    @Override
    public void failed() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestory();
    }
}
