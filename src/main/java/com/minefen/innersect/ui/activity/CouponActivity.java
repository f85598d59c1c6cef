/*
 * Lists the logged-in user's coupons. They are fetched by user id when the view is set up and
 * added to a simple adapter whose rows show amount, title, rule, expiry and a state label. The
 * request's subscription is held so onDestroy can cancel it.
 */
package com.minefen.innersect.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.mvp.model.Coupon;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.ui.adapter.BaseAdapter;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;

import java.util.List;

import rx.Subscription;

/**
 * The user's coupons; used and expired ones are dimmed and say so.
 */
public class CouponActivity extends BaseActivity {
    /**
     * Indexed directly by a coupon's status, so status must be 0, 1 or 2; 0 shows no label.
     */
    private static final String[] STATES = {"", "已使用", "已过期"};
    /**
     * Kept so onDestroy can cancel the request if the screen closes before it answers.
     */
    private Subscription subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected String getTitleString() {
        return "优惠券";
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final BaseAdapter<Coupon> adapter = new BaseAdapter<Coupon>() {
            @Override
            protected int getLayoutId(int viewType) {
                return R.layout.viewholder_coupon;
            }

            @Override
            protected void fillViewHolder(CommonViewHolder holder, int position, Coupon data) {
                ((TextView) holder.get(R.id.amount_view)).setText("￥" + data.discounts);
                ((TextView) holder.get(R.id.title_view)).setText(data.title);
                ((TextView) holder.get(R.id.rule_view)).setText(data.ruleDesc);
                ((TextView) holder.get(R.id.date_view)).setText("有效期至 " + data.vte);
                ((TextView) holder.get(R.id.state_view)).setText(STATES[data.status]);
                // Alpha is set on both branches because rows are recycled; otherwise a dimmed row
                // reused for a status-0 coupon would stay dim.
                holder.itemView.setAlpha(data.status == 0 ? 1f : 0.5f);
            }
        };
        recyclerView.setAdapter(adapter);
        subscription = HttpUtil.toSubscribe(this, Api.getInstance().getCouponList(AccountInfo.getInstance().getUserId()),
                new OnSubscriberListener<List<Coupon>>() {
                    @Override
                    public void onSuccess(List<Coupon> coupons) {
                        // Rows only appear once this response arrives; the adapter starts empty.
                        adapter.addItems(coupons);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onSuccess from reaching the adapter after the activity is gone.
        subscription.unsubscribe();
    }
}
