/*
 * Connects the detail view to the network API. Each request method enqueues an asynchronous call
 * on ApiManager.getApi(2) and, on success, forwards the parsed body to the view. start and stop do
 * nothing, so the fragment triggers loading itself through getDrawLotsInfo. Only success callbacks
 * are overridden here, and failures fall to NetCallback's own handling.
 */
package com.minefen.innersect.draw_lots_info;

import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.mvp.model.AwardCommodity;
import com.minefen.innersect.mvp.model.DrawLotDetail;
import com.minefen.innersect.utils.Preconditions;

public class DrawLotsInfoPresenter  implements DrawLotsInfoContract.Presenter {
    DrawLotsInfoContract.View view;

    /**
     * Registering with the view here is what gives the fragment its presenter.
     */
    public DrawLotsInfoPresenter(DrawLotsInfoContract.View view) {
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
    public void getDrawLotsInfo(int id) {
        ApiManager.getApi(2).getDrawLotDetail(id)
                .enqueue(new NetCallback<DrawLotDetail>() {
                    @Override
                    public void onSucceed(DrawLotDetail data) {
                        view.showInitView(data);
                    }
                });
    }

    @Override
    public void getProductByPrid(int id) {
        ApiManager.getApi(2).getAwardProduct(id)
                .enqueue(new NetCallback<AwardCommodity>() {
                    @Override
                    public void onSucceed(AwardCommodity data) {
                        view.setShopInfo(data);
                    }
                });
    }
}
