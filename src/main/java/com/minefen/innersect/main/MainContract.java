/*
 * Pairs a view and a presenter: the presenter's loadShopCart takes a Context, and the view's
 * initShopCart receives a ShopCartInfo.
 */
package com.minefen.innersect.main;

import android.content.Context;

import com.minefen.innersect.BasePresenter;
import com.minefen.innersect.BaseView;
import com.minefen.innersect.mvp.model.ShopCartInfo;

public interface MainContract {
    interface View extends BaseView<Presenter> {
        void initShopCart(ShopCartInfo shopCartInfo);

    }

    interface Presenter extends BasePresenter {
        void loadShopCart(Context context);
    }
}
