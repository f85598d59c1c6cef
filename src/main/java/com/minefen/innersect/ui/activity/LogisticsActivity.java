/*
 * Shows the shipping entries of one order in a vertical list. initView attaches an empty
 * CommonAdapter in its LOGISTICS mode, then queues the delivery query for the "orderNo" extra
 * through ApiManager. The returned shippingInfo entries are added to the adapter when the query
 * succeeds.
 */
package com.minefen.innersect.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.minefen.innersect.R;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.mvp.model.DeliverInfo;
import com.minefen.innersect.ui.adapter.CommonAdapter;

/**
 * The tracking of the order named by the extra "orderNo", newest entry first.
 */
public class LogisticsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected String getTitleString() {
        return "物流信息";
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The LOGISTICS mode and the row layout decide how CommonAdapter draws each ShippingInfo.
        final CommonAdapter<DeliverInfo.ShippingInfo> adapter = new CommonAdapter<>(CommonAdapter.LOGISTICS, R.layout.viewholder_logistics);
        recyclerView.setAdapter(adapter);
        // A missing "orderNo" extra is passed on as null. Only onSucceed is overridden, so on any
        // other result the list stays empty.
        ApiManager.getApi(2).getDeliverInfo(getIntent().getStringExtra("orderNo")).enqueue(new NetCallback<DeliverInfo>() {
            @Override
            public void onSucceed(DeliverInfo deliverInfo) {
                adapter.addItems(deliverInfo.shippingInfo);
            }
        });
    }
}
