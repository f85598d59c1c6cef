/*
 * Sends each request of a draw screen through version 2 of the API and hands the unwrapped reply
 * to the view. The view is required at construction and registers this presenter in turn. Loading,
 * the city check and the user's real-name info report only success. The two commit calls also turn
 * any failure into view.showError.
 */
package com.minefen.innersect.draw_lots;

import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.mvp.model.DrawLotInfo;
import com.minefen.innersect.mvp.model.PersonInfo;
import com.minefen.innersect.utils.Preconditions;

/**
 * Presenter for one draw: loads it, checks the user's city, registers a size and buys.
 */
public class DrawLotsPresenter implements DrawLotsContract.Presenter {
    DrawLotsContract.View view;

    public DrawLotsPresenter(DrawLotsContract.View view) {
        // A null view throws here, before the presenter can register itself.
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
    public void getDrawLotDetail(int id) {
        // onFailed is not overridden, so a failed load leaves the view unchanged.
        ApiManager.getApi(2).getDrawLotInfo(id).enqueue(new NetCallback<DrawLotInfo>() {
            @Override
            public void onSucceed(DrawLotInfo data) {
                view.showInitView(data);
            }
        });
    }

    @Override
    public void checkLocation(String drawId, String city) {
        ApiManager.getApi(2).checkLocation(drawId, city).enqueue(new NetCallback<Boolean>() {
            @Override
            public void onSucceed(Boolean data) {
                // The Boolean is passed on unchanged, so a reply without data reaches the view as
                // null.
                view.isShowCityHint(data);
            }
        });
    }

    /**
     * stype 1 registers the size; stype 0 buys it and answers the new record's id.
     */
    @Override
    public void commitDrawLotInfo(String city, String drawId, String itemId, final int stype) {
        ApiManager.getApi(2).commitDrawLotInfo(city, drawId, itemId, stype).enqueue(new NetCallback<String>() {
            @Override
            public void onSucceed(String data) {
                // Any stype other than 1, not only 0, takes the purchase branch.
                if (stype == 1) {
                    view.showSuccessDialog();
                } else {
                    view.showPurchaseDialog(data);
                }
            }

            @Override
            public void onFailed(String msg) {
                // The server message is dropped; the view only learns that the call failed.
                view.showError();
            }
        });
    }

    @Override
    public void commitDrawPurchase(String city, String drawId, String itemId) {
        ApiManager.getApi(2).commitDrawPurchase(city, drawId, itemId).enqueue(new NetCallback<String>() {
            @Override
            public void onSucceed(String data) {
                view.showSuccessDialog();
            }

            @Override
            public void onFailed(String msg) {
                view.showError();
            }
        });
    }

    @Override
    public void getUserInfo() {
        // With no one logged in the token is null, and Retrofit then leaves the query out.
        ApiManager.getApi(2).getPersonInfo(AccountInfo.getInstance().getToken()).enqueue(new NetCallback<PersonInfo>() {
            @Override
            public void onSucceed(PersonInfo data) {
                view.setUserIfo(data);
            }
        });
    }
}
