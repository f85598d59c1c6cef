/*
 * Loads the FAQ list for the view. start() fetches it at once through ApiManager.getApi(2), and a
 * successful response goes unchanged to showInitView. stop() does nothing, and failures get no
 * handling here beyond NetCallback's own.
 */
package com.minefen.innersect.drawlotsfaq;

import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.model.DrawLotFAQ;
import com.minefen.innersect.utils.Preconditions;

import java.util.ArrayList;

public class DrawLotsFAQPresenter implements DrawLotsFAQContract.Presenter {

    DrawLotsFAQContract.View view;

    /**
     * Registering with the view here means the fragment's presenter is set as soon as this object
     * exists.
     */
    public DrawLotsFAQPresenter(DrawLotsFAQContract.View view) {
        this.view = Preconditions.checkNotNull(view);
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        getRsaleFAQ();
    }

    @Override
    public void stop() {

    }

    @Override
    public void getRsaleFAQ() {
        ApiManager.getApi(2).getRsaleFaq()
                .enqueue(new NetCallback<ArrayList<DrawLotFAQ>>() {
                    @Override
                    public void onSucceed(ArrayList<DrawLotFAQ> data) {
                        view.showInitView(data);
                    }
                });
    }
}
