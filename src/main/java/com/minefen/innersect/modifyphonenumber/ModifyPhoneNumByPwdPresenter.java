/*
 * Sends the given token and password to the server and forwards the Boolean reply to
 * showModifyView; start and stop do nothing.
 */
package com.minefen.innersect.modifyphonenumber;

import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.utils.Preconditions;

/**
 * Checks the account password.
 */
public class ModifyPhoneNumByPwdPresenter implements ModifyPhoneNumByPwdContract.Presenter {
    private final ModifyPhoneNumByPwdContract.View view;

    public ModifyPhoneNumByPwdPresenter(ModifyPhoneNumByPwdContract.View view) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    /**
     * The token comes from the caller, not from AccountInfo. Only onSucceed is overridden, so a
     * failure falls to NetCallback's own handling and showModifyView is not called.
     */
    @Override
    public void checkPwd(String token, String pwd) {
        ApiManager.getApi(2).checkPassword(token, pwd).enqueue(new NetCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean right) {
                view.showModifyView(right);
            }
        });
    }
}
