/*
 * Requests the signed-in user's messages and shows each one's title, content and time in one fixed
 * row layout. Only after the list has been added to the adapter does it send the mark-read
 * request, so messages are marked read only once they could be shown. Both requests are held in
 * one CompositeSubscription, which onDestroy unsubscribes.
 */
package com.minefen.innersect.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.mvp.model.MessageInfo;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.ui.adapter.BaseAdapter;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * The user's messages, newest first. Once they are shown, the server marks them read, which
 * clears the unread dot of the me tab.
 */
public class MessageActivity extends BaseActivity {
    /**
     * A single container for both requests. Once it has been unsubscribed in onDestroy, a
     * CompositeSubscription also unsubscribes anything added later, so a mark-read call started
     * after that point is cancelled right away.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected String getTitleString() {
        return "消息";
    }

    @Override
    protected void initView() {
        super.initView();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row uses the same layout, so getLayoutId ignores viewType.
        final BaseAdapter<MessageInfo> adapter = new BaseAdapter<MessageInfo>() {
            @Override
            protected int getLayoutId(int viewType) {
                return R.layout.viewholder_message;
            }

            @Override
            protected void fillViewHolder(CommonViewHolder holder, int position, MessageInfo data) {
                ((TextView) holder.get(R.id.title_view)).setText(data.title);
                ((TextView) holder.get(R.id.content_view)).setText(data.content);
                ((TextView) holder.get(R.id.time_view)).setText(data.getTime());
            }
        };
        recyclerView.setAdapter(adapter);
        subscriptions.add(HttpUtil.toSubscribe(this, Api.getInstance().getMessageList(AccountInfo.getInstance().getUserId()),
                new OnSubscriberListener<List<MessageInfo>>() {
                    @Override
                    public void onSuccess(List<MessageInfo> messages) {
                        adapter.addItems(messages);
                        // The mark-read request is nested in the list's onSuccess, so it starts
                        // only after the list loads. If the load fails, no mark-read request is
                        // sent. The reply to the mark-read request is ignored.
                        subscriptions.add(HttpUtil.toSubscribe(MessageActivity.this, Api.getInstance().setMessageRead("flag"),
                                new OnSubscriberListener<String>() {
                                    @Override
                                    public void onSuccess(String s) {
                                    }
                                }));
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
    }
}
