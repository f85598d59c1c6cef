/*
 * Declares the view and presenter pair for the paged draw-lots list: the presenter fetches a page
 * and the view receives its items.
 */
package com.minefen.innersect.all_draw_lots;

import com.minefen.innersect.BasePresenter;
import com.minefen.innersect.BaseView;
import com.minefen.innersect.mvp.model.DrawLots;

import java.util.ArrayList;

/**
 * 全部抽签抢购
 */

public interface AllDrawLotsContract {

    interface View extends BaseView<Presenter> {

        void showInitView(ArrayList<DrawLots> data);

    }

    interface Presenter extends BasePresenter {

        /**
         * num is the page to load; the presenter's start asks for page 1.
         */
        void getAllDrawLots(int num);

    }
}
