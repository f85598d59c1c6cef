/*
 * Pairs the bill address screen with its presenter. The presenter loads a default address and
 * places the order, and the view gets the address to prefill and the order result to pay with.
 */
package com.minefen.innersect.credit_card_pay;

import com.minefen.innersect.BasePresenter;
import com.minefen.innersect.BaseView;
import com.minefen.innersect.model.Address;
import com.minefen.innersect.model.PayModel;

public class WriteBillAddressContract {

    interface Presenter extends BasePresenter{

        void getDefaultAddress();

        void payOrder(String id,String payType,String dateCard,String safeCard,String numCard);
    }

    interface View extends BaseView<Presenter>{
        void initAddress(Address address);

        void showPayResult(PayModel payResult);
    }
}
