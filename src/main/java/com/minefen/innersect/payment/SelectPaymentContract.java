/*
 * Pairs the payment view and presenter: the presenter fetches payment parameters for an order and
 * channel, and the view launches the matching SDK.
 */
package com.minefen.innersect.payment;

import com.minefen.innersect.BasePresenter;
import com.minefen.innersect.BaseView;
import com.minefen.innersect.model.PayModel;

public class SelectPaymentContract {

    interface View extends BaseView<Presenter> {

        void doPay(String payChannel, PayModel payModel);
    }

    interface Presenter extends BasePresenter {

        void payOlder(String orderNo, String payChannel);
    }
}
