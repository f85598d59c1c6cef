/*
 * Groups the view and presenter interfaces for the person-info screen.
 */
package com.minefen.innersect.modifypersoninfo;

import com.minefen.innersect.BasePresenter;
import com.minefen.innersect.BaseView;
import com.minefen.innersect.mvp.model.PersonInfo;

public class ModifyPersonInfoContract {

    interface View extends BaseView<Presenter> {
        void showInitView(PersonInfo personInfo);
        void showSuccess();
        void showError();
        void showEmptyError();
    }

    interface Presenter extends BasePresenter {
        /**
         * Arguments are ID number, card type, real name, in that order; the fragment passes its
         * fields in exactly this order.
         */
        void savePersonInfo(String idCardNo, String cardType, String realName);
        void getPersonInfo();
    }
}
