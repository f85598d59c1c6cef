/*
 * Declares the view and presenter calls for verifying the current number by SMS before moving on
 * to the new-number screen.
 */
package com.minefen.innersect.modifyphonenumber;

import com.minefen.innersect.BasePresenter;
import com.minefen.innersect.BaseView;

public interface ModifyPhoneNumByNumContract {
    interface View extends BaseView<Presenter> {
        void changeBtnMsgState();

        void showPhoneNumber();

        void showMsgSend();

        /**
         * Receives the SMS code that passed verification, which the view forwards to the next
         * screen.
         */
        void showModifyPage(String code);
    }

    interface Presenter extends BasePresenter {
        void sendMsg(String country, String mobile);

        void verifyMsgCode(String countryCode, String mobile, String msg);
    }
}
