/*
 * Pairs the view and presenter interfaces of the draw screen. The presenter loads draw details,
 * checks whether a city may join, commits an entry or a purchase, and fetches user info. The view
 * renders that data, the city hint, errors, and the purchase and success dialogs.
 */
package com.minefen.innersect.draw_lots;

import com.minefen.innersect.BasePresenter;
import com.minefen.innersect.BaseView;
import com.minefen.innersect.mvp.model.DrawLotInfo;
import com.minefen.innersect.mvp.model.PersonInfo;

public interface DrawLotsContract {

    interface View extends BaseView<Presenter>{
        void showInitView(DrawLotInfo drawLotInfo);

        void isShowCityHint(Boolean b);
        void showError();
        void showPurchaseDialog(String recordId);
        void showSuccessDialog();
        void  setUserIfo(PersonInfo personInfo);
    }

    interface Presenter extends BasePresenter{
        void getDrawLotDetail(int id);
        /**
         * Asks whether the user's city may take part in the draw.
         */
        void checkLocation(String drawId , String  city );
        void  commitDrawLotInfo(String city , String  drawId, String itemId,  int stype);
        void  commitDrawPurchase(String city, String  drawId, String itemId);
        void  getUserInfo();
    }
}
