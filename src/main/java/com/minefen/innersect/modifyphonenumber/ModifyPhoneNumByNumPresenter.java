/*
 * start only asks the view to show the number; sendMsg and verifyMsgCode each make one
 * asynchronous call and show the server's message as a toast on failure. After a successful check
 * the entered code goes to showModifyPage, so the next step can reuse it.
 */
package com.minefen.innersect.modifyphonenumber;

import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.utils.Preconditions;
import com.minefen.innersect.utils.Util;

/**
 * Sends a code to the current number and checks it; a refusal is shown as a toast.
 */
public class ModifyPhoneNumByNumPresenter implements ModifyPhoneNumByNumContract.Presenter {
    private final ModifyPhoneNumByNumContract.View view;

    public ModifyPhoneNumByNumPresenter(ModifyPhoneNumByNumContract.View view) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        view.showPhoneNumber();
    }

    @Override
    public void stop() {
    }

    @Override
    public void sendMsg(String country, String mobile) {
        ApiManager.getApi(2).sendSms(country, mobile).enqueue(new NetCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
                // The send notice is shown before the button's state changes.
                view.showMsgSend();
                view.changeBtnMsgState();
            }

            @Override
            public void onFailed(String msg) {
                Util.showToast(msg);
            }
        });
    }

    /**
     * msg is final so the anonymous callback can capture it.
     */
    @Override
    public void verifyMsgCode(String countryCode, String mobile, final String msg) {
        ApiManager.getApi(2).verifySms(countryCode, mobile, msg).enqueue(new NetCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
                view.showModifyPage(msg);
            }

            // The parameter is named error so that msg inside this class still means the entered
            // code.
            @Override
            public void onFailed(String error) {
                Util.showToast(error);
            }
        });
    }
}
