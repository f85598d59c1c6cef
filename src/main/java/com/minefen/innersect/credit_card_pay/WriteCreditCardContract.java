/*
 * Pairs the presenter and view types for the card entry screen, adding no members to either base
 * interface.
 */
package com.minefen.innersect.credit_card_pay;

import com.minefen.innersect.BasePresenter;
import com.minefen.innersect.BaseView;

public class WriteCreditCardContract {

    interface Presenter extends BasePresenter{

    }

    interface View extends BaseView<Presenter> {

    }
}
