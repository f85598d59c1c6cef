/*
 * Pairs the view and presenter of the draw-lots list: the presenter fetches one page by number and
 * the view receives that page's items.
 */
package com.minefen.innersect.my_draw_lots;

import com.minefen.innersect.BasePresenter;
import com.minefen.innersect.BaseView;
import com.minefen.innersect.mvp.model.MyDrawLotsInfo;

import java.util.ArrayList;

public interface MyDrawLotsContract {
    interface View extends BaseView<Presenter> {

        void showInitView(ArrayList<MyDrawLotsInfo> data);
    }

    interface Presenter extends BasePresenter {
        void getMyDrawLots(int num);
    }
}
