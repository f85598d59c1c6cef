/*
 * Turns the view's requests into account calls. sendMsg asks the server to text a code to a number
 * and, once it is sent, tells the view and updates its send button. The two modifyPhoneNumber
 * forms rebind the mobile of the token's account, proving ownership either with the old number's
 * code or with the password. Both forms share one callback, so the success dialog and error
 * display behave the same whichever proof was used. The presenter holds no state beyond its view.
 */
package com.minefen.innersect.modifyphonenumber;

import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.utils.Preconditions;
import com.minefen.innersect.utils.Util;

/**
 * Sends a code to the new number and binds it to the logged-in account.
 */
public class ModifyPhoneNumPresent implements ModifyPhoneNumContract.Presenter {
    private final ModifyPhoneNumContract.View view;

    public ModifyPhoneNumPresent(ModifyPhoneNumContract.View view) {
        // The constructor wires both directions: the presenter keeps the view, and setPresenter
        // hands this presenter back to it.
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
    public void sendMsg(String countryCode, String mobile) {
        ApiManager.getApi(2).sendSms(countryCode, mobile).enqueue(new NetCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
                view.showMsgSend();
                // A failed send only shows a toast, so the button state changes only after a
                // successful send.
                view.changeBtnMsgState();
            }

            @Override
            public void onFailed(String msg) {
                Util.showToast(msg);
            }
        });
    }

    @Override
    public void modifyPhoneNumber(String countryCode, String mobile, String oldCountryCode, String oldMobile,
                                  String oldCode, String code) {
        // The token is read from the shared AccountInfo at call time, and the request takes the
        // new number's code before the old number's fields, unlike this method's parameter order.
        ApiManager.getApi(2).modifyMobileByCode(AccountInfo.getInstance().getToken(), countryCode, mobile, code,
                oldCountryCode, oldMobile, oldCode).enqueue(callback());
    }

    @Override
    public void modifyPhoneNumber(String countryCode, String mobile, String password, String code) {
        ApiManager.getApi(2).modifyMobileByPassword(AccountInfo.getInstance().getToken(), countryCode, mobile, code,
                password).enqueue(callback());
    }

    private NetCallback<Object> callback() {
        return new NetCallback<Object>() {
            @Override
            public void onSucceed(Object data) {
                view.showDiologSuccess();
            }

            /**
             * A wrong code shows the view's own message; any other refusal shows the server's.
             */
            @Override
            public void onFailed(String msg) {
                if ("验证码错误".equals(msg)) {
                    view.showMsgError();
                } else {
                    Util.showToast(msg);
                }
            }
        };
    }
}
