/*
 * Turns a chosen order and payment channel into a pay request and forwards the server's pay model
 * to the view. The constructor binds itself to the view, and every request joins one subscription
 * group that stop() cancels.
 */
package com.minefen.innersect.payment;

import android.content.Context;

import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.model.PayModel;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.utils.Preconditions;

import java.util.HashMap;

import rx.subscriptions.CompositeSubscription;

public class SelectPaymentPresenter implements SelectPaymentContract.Presenter {

    SelectPaymentContract.View view;
    CompositeSubscription compositeSubscription;
    Context context;

    public SelectPaymentPresenter(SelectPaymentContract.View view, Context context){
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
        this.context = context;
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
        // Once unsubscribed, the group also unsubscribes anything added to it later, so it is not
        // reusable after stop().
        if (compositeSubscription.hasSubscriptions()){
            compositeSubscription.unsubscribe();
        }
    }

    @Override
    public void payOlder(String orderNo, String payChannel) {
        // gatewayCode carries the unquoted channel code, and userId comes from the stored account.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("orderNo", orderNo);
        paramMap.put("gatewayCode", payChannel);
        paramMap.put("userId", AccountInfo.getInstance().getUserId());
        compositeSubscription.add(HttpUtil.toSubscribe(context,
                Api.getInstance().payOrder(HttpUtil.getRequest(paramMap)), new OnSubscriberListener<PayModel>() {
            @Override
            public void onSuccess(PayModel payModel) {
                // The same channel string is passed back so doPay can pick the SDK to launch.
                view.doPay(payChannel, payModel);
            }
        }));
    }
}
