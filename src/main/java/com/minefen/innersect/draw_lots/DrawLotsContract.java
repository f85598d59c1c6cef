package com.minefen.innersect.draw_lots;

import com.minefen.innersect.BasePresenter;
import com.minefen.innersect.BaseView;
import com.minefen.innersect.mvp.model.DrawLotInfo;
import com.minefen.innersect.mvp.model.PersonInfo;

/**
 * Pairs the draw-lots screen with its presenter.
 */
public interface DrawLotsContract {

    interface View extends BaseView<Presenter>{
        void showInitView(DrawLotInfo drawLotInfo);

        void isShowCityHint(Boolean b);
        void showError();
        void showPurchaseDialog(String text);
        void showSuccessDialog();
        void  setUserIfo(PersonInfo personInfo);
    }

    interface Presenter extends BasePresenter{
        void getDrawLotDetail(int id);
        /**
         * Coordinates travel as strings, not numbers.
         */
        void checkLocation(String latitude , String  longitude );
        void  commitDrawLotInfo(String name , String  address, String phoneNum,  int drawId);
        void  commitDrawPurchase(String drawLotId, String  payCode, String postCode);
        void  getUserInfo();
    }
}
