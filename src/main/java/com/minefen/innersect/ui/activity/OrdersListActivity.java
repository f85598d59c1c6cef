/*
 * Switches one RecyclerView between two modes. loadOrders sets a fresh list adapter and fetches
 * the orders, filtered by type when the launch carried one. A tap calls showOrder, which fetches
 * that order, swaps in an OrdersAdapter and changes the title. mOrdersAdapter being non-null marks
 * detail mode: back releases it and rebuilds the list, and onDestroy releases it too. Every
 * request joins one CompositeSubscription, which onDestroy unsubscribes.
 */
package com.minefen.innersect.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.mvp.model.OrderDetailInfo;
import com.minefen.innersect.mvp.model.OrderListViewModel;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.ui.adapter.BaseAdapter;
import com.minefen.innersect.ui.adapter.CommonAdapter;
import com.minefen.innersect.ui.adapter.OrdersAdapter;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * The user's orders, newest first: all of them, or with launch those of one type (0 to pay,
 * 1 to ship, 2 to receive) under the given title. A tapped order shows its details in place of
 * the list (an unpaid one can be cancelled there); back shows the list again, reloaded.
 */
public class OrdersListActivity extends BaseActivity {
    /**
     * Keys of the intent extras. Whether the TYPE extra is present, not its value, decides whether
     * the list is filtered.
     */
    private static final String TYPE = "type";
    private static final String TITLE = "title";
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private RecyclerView mRecyclerView;
    /**
     * Non-null only while an order's details are shown. onBackPressed checks it to decide between
     * leaving the screen and going back to the list.
     */
    private OrdersAdapter mOrdersAdapter;

    /**
     * A start without this method carries no extras, so the screen shows all orders under the
     * default title.
     */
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
        loadOrders();
    }

    private void loadOrders() {
        // A new adapter is made on each call, so coming back from details shows a freshly loaded
        // list instead of adding rows to the old one.
        final CommonAdapter<OrderListViewModel> adapter = new CommonAdapter<>(CommonAdapter.ORDERS, R.layout.viewholder_orders);
        adapter.setListener(new BaseAdapter.OnItemClickListener<OrderListViewModel>() {
            @Override
            public void onItemClick(int position, OrderListViewModel item) {
                showOrder(item.orderNo);
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Boxed so that "no type" can be sent as null. For example, launch(ctx, 0, t) sends 0, and
        // a start without extras sends null, which requests all orders.
        Integer type = getIntent().hasExtra(TYPE) ? getIntent().getIntExtra(TYPE, 0) : null;
        subscriptions.add(HttpUtil.toSubscribe(this, Api.getInstance().getOrderList(AccountInfo.getInstance().getUserId(), type),
                new OnSubscriberListener<List<OrderListViewModel>>() {
                    @Override
                    public void onSuccess(List<OrderListViewModel> orders) {
                        adapter.addItems(orders);
                    }
                }));
    }

    private void showOrder(final String orderNo) {
        subscriptions.add(HttpUtil.toSubscribe(this, Api.getInstance().getOrderDetail(AccountInfo.getInstance().getUserId(), orderNo),
                new OnSubscriberListener<OrderDetailInfo>() {
                    @Override
                    public void onSuccess(OrderDetailInfo order) {
                        // Releases the adapter being replaced before the new one is made; this
                        // covers the repeat showOrder that follows a cancel.
                        releaseOrder();
                        mOrdersAdapter = new OrdersAdapter();
                        mOrdersAdapter.setOrders(order);
                        mOrdersAdapter.setListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Any click the adapter reports through this listener cancels the
                                // order that is shown.
                                cancelOrder(orderNo);
                            }
                        });
                        mRecyclerView.setAdapter(mOrdersAdapter);
                        // The title change is undone in onBackPressed, which sets the title from
                        // getTitleString.
                        mTitleView.setText("订单详情");
                    }
                }));
    }

    private void cancelOrder(final String orderNo) {
        subscriptions.add(HttpUtil.toSubscribe(this, Api.getInstance().cancelOrder(AccountInfo.getInstance().getUserId(), orderNo),
                new OnSubscriberListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // After a cancel, the same order is fetched again so the details show its
                        // new state. The list itself is reloaded only when the user goes back.
                        showOrder(orderNo);
                    }
                }));
    }

    private void releaseOrder() {
        if (mOrdersAdapter != null) {
            mOrdersAdapter.release();
            mOrdersAdapter = null;
        }
    }

    @Override
    public void onBackPressed() {
        // In list mode, back behaves normally. In detail mode, it releases the detail adapter,
        // restores the title and reloads the list.
        if (mOrdersAdapter == null) {
            super.onBackPressed();
            return;
        }
        releaseOrder();
        mTitleView.setText(getTitleString());
        loadOrders();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases a detail adapter that is still showing when the screen closes, before the
        // pending requests are unsubscribed.
        releaseOrder();
        subscriptions.unsubscribe();
    }
}
