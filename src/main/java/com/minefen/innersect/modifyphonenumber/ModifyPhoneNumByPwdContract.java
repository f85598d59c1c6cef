/*
 * Declares the calls for checking the account password and reporting the result back to the view.
 */
package com.minefen.innersect.modifyphonenumber;

import com.minefen.innersect.BasePresenter;
import com.minefen.innersect.BaseView;

public interface ModifyPhoneNumByPwdContract {

    interface View extends BaseView<Presenter> {
        void showModifyView(Boolean b );
    }

    interface Presenter extends BasePresenter {
        void checkPwd(String token, String pwd);
    }
}
