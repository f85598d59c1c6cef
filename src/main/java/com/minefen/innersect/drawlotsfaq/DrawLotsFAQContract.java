/*
 * Defines the FAQ screen's pair. The presenter loads the FAQ list, and the view receives the whole
 * list in one call to render it.
 */
package com.minefen.innersect.drawlotsfaq;

import com.minefen.innersect.BasePresenter;
import com.minefen.innersect.BaseView;
import com.minefen.innersect.model.DrawLotFAQ;

import java.util.ArrayList;

public interface DrawLotsFAQContract {
    interface View extends BaseView<Presenter> {
        void showInitView(ArrayList<DrawLotFAQ> data);
    }

    interface Presenter extends BasePresenter {
        void getRsaleFAQ();
    }
}
