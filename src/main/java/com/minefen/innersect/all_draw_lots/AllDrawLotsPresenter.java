/*
 * Fetches draw-lots pages from the network and hands each result to its view. The constructor
 * registers it with the view. start loads page 1, and getAllDrawLots loads any page. Every
 * successful result, whether first page or later, goes to showInitView, which decides how to apply
 * it.
 */
package com.minefen.innersect.all_draw_lots;

import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.mvp.model.DrawLots;
import com.minefen.innersect.utils.Preconditions;

import java.util.ArrayList;

/**
 * 全部抽签抢购
 */

public class AllDrawLotsPresenter implements AllDrawLotsContract.Presenter {

    AllDrawLotsContract.View view;

    public AllDrawLotsPresenter(AllDrawLotsContract.View view) {
        this.view = Preconditions.checkNotNull(view);
        // Gives the view its presenter, so constructing this object is enough to wire the pair.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        // A fresh load always begins at page 1.
        getAllDrawLots(1);
    }

    @Override
    public void stop() {

    }

    @Override
    public void getAllDrawLots(int num) {
        // Only the success callback is overridden here, so only successful responses reach the
        // view through this code.
        ApiManager.getApi(2).getAllDrawLots(num).enqueue(new NetCallback<ArrayList<DrawLots>>() {

            @Override
            public void onSucceed(ArrayList<DrawLots> data) {
                view.showInitView(data);
            }
        });
    }
}
