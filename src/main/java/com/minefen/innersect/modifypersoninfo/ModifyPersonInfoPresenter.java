/*
 * On start it fetches the info with the current account token and passes it to showInitView;
 * savePersonInfo checks the three inputs, maps the type label to a code and reports success or
 * error to the view. Both calls are asynchronous, so view callbacks arrive after the methods
 * return.
 */
package com.minefen.innersect.modifypersoninfo;

import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.mvp.model.PersonInfo;
import com.minefen.innersect.utils.Preconditions;

/**
 * Loads and saves the real-name info. The view hands over the type's label; the server keeps its
 * code ("0" ID card, "1" passport), which is what the view reads back.
 */
public class ModifyPersonInfoPresenter implements ModifyPersonInfoContract.Presenter {
    private final ModifyPersonInfoContract.View view;

    public ModifyPersonInfoPresenter(ModifyPersonInfoContract.View view) {
        // The view receives this presenter during construction, after the null check, so it can
        // call back as soon as it is wired.
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        getPersonInfo();
    }

    @Override
    public void stop() {
    }

    @Override
    public void savePersonInfo(String idCardNo, String cardType, String realName) {
        // Only realName is trimmed: a card number of spaces passes while a name of spaces fails. A
        // null argument throws instead of reaching showEmptyError.
        if (idCardNo.isEmpty() || cardType.isEmpty() || realName.trim().isEmpty()) {
            view.showEmptyError();
            return;
        }
        // Example: the label "身份证" sends "0"; any other label, even one the picker never offers,
        // sends "1".
        ApiManager.getApi(2).updatePersonInfo(AccountInfo.getInstance().getToken(), idCardNo,
                cardType.equals("身份证") ? "0" : "1", realName).enqueue(new NetCallback<Object>() {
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
    public void getPersonInfo() {
        // Only onSucceed is overridden here, so a failed load falls to NetCallback's own handling
        // and showInitView is not called.
        ApiManager.getApi(2).getPersonInfo(AccountInfo.getInstance().getToken()).enqueue(new NetCallback<PersonInfo>() {
            @Override
            public void onSucceed(PersonInfo personInfo) {
                view.showInitView(personInfo);
            }
        });
    }
}
