/*
 * Fetches the draw-lots list one page at a time and hands each result to the view. The constructor
 * registers itself through setPresenter, start requests page 1, and getMyDrawLots queues a network
 * call whose success result, which may be null or empty, goes straight to showInitView.
 */
package com.minefen.innersect.my_draw_lots;

import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.mvp.model.MyDrawLotsInfo;
import com.minefen.innersect.utils.Preconditions;

import java.util.ArrayList;

public class MyDrawLotsPresenter implements MyDrawLotsContract.Presenter {
    MyDrawLotsContract.View view;

    public MyDrawLotsPresenter(MyDrawLotsContract.View view) {
        this.view = Preconditions.checkNotNull(view);
        view.setPresenter(this);
    }

    @Override
    public void start() {
        getMyDrawLots(1);
    }

    @Override
    public void stop() {

    }

    @Override
    public void getMyDrawLots(int num) {
        // Only the success path is handled here; the list goes to the view unfiltered, and the
        // view decides between appending and replacing.
        ApiManager.getApi(2)
                .getMyDrawLots(num)
                .enqueue(new NetCallback<ArrayList<MyDrawLotsInfo>>() {
                    @Override
                    public void onSucceed(ArrayList<MyDrawLotsInfo> data) {
                        view.showInitView(data);
                    }
                });
    }
}
