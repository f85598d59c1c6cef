/*
 * Connects the profile form to the server. getUserInfo fetches the user by token and hands it to
 * the view to fill the form. saveUserInfo sends the edited fields back and reports success or
 * failure to the view. Neither call keeps state in the presenter.
 */
package com.minefen.innersect.modifyuserinfo;

import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.mvp.model.User;
import com.minefen.innersect.utils.Preconditions;

/**
 * Loads the profile and saves it; an empty name is refused before anything is sent.
 */
public class ModifyUserInfoPresenter implements ModifyUserInfoContract.Presenter {
    private final ModifyUserInfoContract.View view;

    public ModifyUserInfoPresenter(ModifyUserInfoContract.View view) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void saveUserInfo(long bir, String city, String icon, String name, String province, String sex, String token) {
        // A name of only spaces counts as empty, so "  " is rejected just like "", and no request
        // is sent.
        if (name.trim().isEmpty()) {
            view.showNumberError();
            return;
        }
        ApiManager.getApi(2).updateUserInfo(token, bir, city, icon, name, province, sex).enqueue(new NetCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
                view.showSuccess();
            }

            @Override
            public void onFailed(String msg) {
                view.showError();
            }
        });
    }

    @Override
    public void getUserInfo(String token) {
        // The fetched user fills the form through showInitView; the presenter keeps no copy of it.
        ApiManager.getApi(2).getUserInfo(token).enqueue(new NetCallback<User>() {
            @Override
            public void onSucceed(User user) {
                view.showInitView(user);
            }
        });
    }
}
