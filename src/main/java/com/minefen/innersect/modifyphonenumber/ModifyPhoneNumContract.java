package com.minefen.innersect.modifyphonenumber;

import com.minefen.innersect.BasePresenter;
import com.minefen.innersect.BaseView;

/**
 * Screen that binds the new number after the current one has been confirmed.
 */
public interface ModifyPhoneNumContract {
    interface View extends BaseView<Presenter> {
        void changeBtnMsgState();

        void showDiologSuccess();

        void showMsgError();

        void showMsgSend();
    }

    interface Presenter extends BasePresenter {
        void sendMsg(String countryCode, String mobile);

        /**
         * The new number and its SMS code, proved by the old number and its SMS code.
         */
        void modifyPhoneNumber(String countryCode,
                               String mobile, String oldCountryCode, String oldMobile, String oldCode,
                               String code);

        /**
         * The new number and its SMS code, proved by the account password.
         */
        void modifyPhoneNumber(String countryCode,
                               String mobile, String password, String code);

    }
}
