/*
 * Lists the user's prizes with a hand-written adapter over a list that starts empty. The request
 * fills that list once and tells the adapter to redraw. Each row is a data-bound layout whose
 * binding is found again from the row's view when it is reused. The subscription is kept so the
 * request can be cancelled when the screen is destroyed.
 */
package com.minefen.innersect.ui.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.databinding.ViewholderLotteryBinding;
import com.minefen.innersect.mvp.model.LotteryInfo;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * The prizes the user won, newest first, each marked to claim, claimed or expired.
 */
public class AwardActivity extends BaseActivity {
    /**
     * Read by the adapter and appended to by the request callback, both on the main thread.
     */
    private final List<LotteryInfo> mAwards = new ArrayList<>();
    private Subscription subscription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_award;
    }

    @Override
    protected String getTitleString() {
        return "我的奖品";
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final RecyclerView.Adapter<CommonViewHolder> adapter = new RecyclerView.Adapter<CommonViewHolder>() {
            @Override
            public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The row's root view becomes the holder's itemView; its binding is attached to
                // that view, which lets onBindViewHolder find it.
                return new CommonViewHolder(ViewholderLotteryBinding.inflate(getLayoutInflater(), parent, false).getRoot());
            }

            @Override
            public void onBindViewHolder(CommonViewHolder holder, int position) {
                // Recovers the binding created in onCreateViewHolder from the recycled row view.
                ViewholderLotteryBinding binding = DataBindingUtil.getBinding(holder.itemView);
                binding.setData(mAwards.get(position));
                // Applies the new prize at once, so a recycled row does not draw the previous
                // prize for a frame.
                binding.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return mAwards.size();
            }
        };
        recyclerView.setAdapter(adapter);
        // Stored so onDestroy can cancel the request.
        subscription = HttpUtil.toSubscribe(this, Api.getInstance().getAwardList(AccountInfo.getInstance().getUserId()),
                new OnSubscriberListener<List<LotteryInfo>>() {
                    @Override
                    public void onSuccess(List<LotteryInfo> awards) {
                        // The prizes are appended to the list, and the full redraw then shows them
                        // all.
                        mAwards.addAll(awards);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a late answer from reaching the adapter of a destroyed screen.
        subscription.unsubscribe();
    }
}
