/*
 * Backs the billing-address step of card payment. The constructor links itself to the view,
 * getDefaultAddress loads the current user's default address for the view to display, and payOrder
 * submits the card details with the order number and hands the result to the view. Both requests
 * go through HttpUtil.toSubscribe, and their subscriptions are collected in one
 * CompositeSubscription so that stop() can cancel any still running.
 */
package com.minefen.innersect.credit_card_pay;

import android.content.Context;

import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.model.Address;
import com.minefen.innersect.model.PayModel;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.utils.Preconditions;

import java.util.HashMap;

import rx.subscriptions.CompositeSubscription;

public class WriteBillAddressPresenter implements WriteBillAddressContract.Presenter {

    WriteBillAddressContract.View view;
    Context context;

    CompositeSubscription compositeSubscription;

    /**
     * The view must be non-null, and setPresenter is called here so the view holds this presenter
     * from construction on.
     */
    public WriteBillAddressPresenter(WriteBillAddressContract.View view, Context context) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
        this.context = context;
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void start() {

    }

    /**
     * The composite is unsubscribed only when it holds subscriptions. In RxJava 1, an unsubscribed
     * composite cancels anything added to it later at once.
     */
    @Override
    public void stop() {
        if( compositeSubscription.hasSubscriptions() )
            compositeSubscription.unsubscribe();
    }

    @Override
    public void getDefaultAddress() {
        compositeSubscription.add(HttpUtil.toSubscribe(context,Api.getInstance().getDefaultAddress(AccountInfo.getInstance().getUserId()),new OnSubscriberListener<Address>(){

            @Override
            public void onSuccess(Address o) {
                view.initAddress(o);
            }
        }));
    }

    @Override
    public void payOrder(String orderNo,String gatewayCode,String creditp,String creditcvv,String creditcn) {
        // The form values and the current user's ID go into a map that HttpUtil.getRequest turns
        // into the request argument. Only onSuccess is overridden here.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("orderNo",orderNo);
        hashMap.put("gatewayCode",gatewayCode);
        hashMap.put("creditp",creditp);
        hashMap.put("creditcvv",creditcvv);
        hashMap.put("creditcn",creditcn);
        hashMap.put("userId",AccountInfo.getInstance().getUserId());
        compositeSubscription.add(HttpUtil.toSubscribe(context,Api.getInstance().payOrder(HttpUtil.getRequest(hashMap))
                ,new OnSubscriberListener<PayModel>(){

            @Override
            public void onSuccess(PayModel paymodel) {
                view.showPayResult(paymodel);
            }

        }));

    }
}
