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
         * This overload also carries the new number and its country code.
         */
        void modifyPhoneNumber(String countryCode,
                               String mobile, String code, String token, String newMobile,
                               String newCountryCode);

        /**
         * This overload carries only the current number, the code and the token.
         */
        void modifyPhoneNumber(String countryCode,
                               String mobile, String code, String token);

    }
}
