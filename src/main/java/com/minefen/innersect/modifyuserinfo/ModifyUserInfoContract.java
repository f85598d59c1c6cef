/*
 * Pairs the profile-editing presenter, which saves profile fields together with a token and loads
 * the profile, with a view that gets error, success, number-error and initial-data callbacks.
 */
package com.minefen.innersect.modifyuserinfo;

import com.minefen.innersect.BasePresenter;
import com.minefen.innersect.BaseView;
import com.minefen.innersect.mvp.model.User;

/**
 * 修改用户资料的协议
 *
 * 保存用户信息，并且发送到服务端
 * 获得用户信息
 */

public class ModifyUserInfoContract {

    interface Presenter extends BasePresenter {

        void saveUserInfo(long bir, String city, String icon, String name,
                          String province, String sex, String token);

        void getUserInfo(String token);
    }

    interface View extends BaseView<Presenter> {

        void showError();

        void showSuccess();

        void showNumberError();

        void showInitView(User user);
    }
}
