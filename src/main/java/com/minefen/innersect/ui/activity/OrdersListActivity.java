package com.minefen.innersect.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.mvp.model.OrderListViewModel;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.ui.adapter.CommonAdapter;

import java.util.List;

import rx.Subscription;

/**
 * The user's orders, newest first: all of them, or with launch those of one type (0 to pay,
 * 1 to ship, 2 to receive) under the given title.
 */
public class OrdersListActivity extends BaseActivity {
    private static final String TYPE = "type";
    private static final String TITLE = "title";
    private RecyclerView mRecyclerView;
    private CommonAdapter<OrderListViewModel> mListAdapter;
    private Subscription subscription;

    public static void launch(Context context, int type, String title) {
        Intent intent = new Intent(context, OrdersListActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orders_list;
    }

    @Override
    protected String getTitleString() {
        String title = getIntent().getStringExtra(TITLE);
        return title == null ? "我的订单" : title;
    }

    @Override
    protected void initView() {
        super.initView();
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mListAdapter = new CommonAdapter<>(CommonAdapter.ORDERS, R.layout.viewholder_orders);
        mRecyclerView.setAdapter(mListAdapter);
        Integer type = getIntent().hasExtra(TYPE) ? getIntent().getIntExtra(TYPE, 0) : null;
        subscription = HttpUtil.toSubscribe(this, Api.getInstance().getOrderList(AccountInfo.getInstance().getUserId(), type),
                new OnSubscriberListener<List<OrderListViewModel>>() {
                    @Override
                    public void onSuccess(List<OrderListViewModel> orders) {
                        mListAdapter.addItems(orders);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscription.unsubscribe();
    }
}
