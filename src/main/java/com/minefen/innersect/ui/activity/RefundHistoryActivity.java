/*
 * Loads the signed-in user's refund records once, while the view is set up, and lists them in a
 * RecyclerView whose adapter reads straight from the activity's mRefunds list. The success
 * callback appends the records to that list and then tells the adapter to redraw. The request's
 * Subscription is kept so that onDestroy can end it.
 */
package com.minefen.innersect.ui.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.databinding.ViewholderRefundHistoryBinding;
import com.minefen.innersect.mvp.model.RefundItem;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * The user's returns and exchanges, newest first, with their state.
 */
public class RefundHistoryActivity extends BaseActivity {
    /**
     * The adapter's row count and row data both come from this list, and the success callback
     * appends the server's records to it.
     */
    private final List<RefundItem> mRefunds = new ArrayList<>();
    private Subscription subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_history;
    }

    @Override
    protected String getTitleString() {
        return "退换/售后";
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final RecyclerView.Adapter<CommonViewHolder> adapter = new RecyclerView.Adapter<CommonViewHolder>() {
            @Override
            public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflating through the generated binding class lets onBindViewHolder get the same
                // binding back from the item view with DataBindingUtil.getBinding.
                return new CommonViewHolder(ViewholderRefundHistoryBinding.inflate(getLayoutInflater(), parent, false).getRoot());
            }

            @Override
            public void onBindViewHolder(CommonViewHolder holder, int position) {
                ViewholderRefundHistoryBinding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.setData(mRefunds.get(position));
                // Applies the new record now instead of on the next frame, so a recycled row does
                // not briefly show the previous record's values while scrolling.
                binding.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return mRefunds.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // The user id is read from the account singleton at this point, and the returned
        // Subscription is stored for onDestroy.
        subscription = HttpUtil.toSubscribe(this, Api.getInstance().getRefundHistory(AccountInfo.getInstance().getUserId()),
                new OnSubscriberListener<List<RefundItem>>() {
                    @Override
                    public void onSuccess(List<RefundItem> refunds) {
                        mRefunds.addAll(refunds);
                        // A full refresh is used because one response can take the list from empty
                        // to any size.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the request if it is still running, so the callback does not touch the adapter
        // after the activity is gone.
        subscription.unsubscribe();
    }
}
