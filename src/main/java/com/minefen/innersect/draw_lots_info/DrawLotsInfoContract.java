package com.minefen.innersect.draw_lots_info;

import com.minefen.innersect.BasePresenter;
import com.minefen.innersect.BaseView;
import com.minefen.innersect.mvp.model.AwardCommodity;
import com.minefen.innersect.mvp.model.DrawLotDetail;

/**
 * Pairs the detail screen's view and presenter. The presenter fetches a draw record and a product
 * by id, and hands each result to the matching view method.
 */
public interface DrawLotsInfoContract {

    interface View extends BaseView<Presenter> {

        void showInitView(DrawLotDetail data);
        void setShopInfo(AwardCommodity data);
    }

    interface Presenter extends BasePresenter {

        void getDrawLotsInfo(int id);
        void getProductByPrid(int id);
    }
}
