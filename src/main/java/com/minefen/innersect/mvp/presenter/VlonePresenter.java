/*
 * Wraps the pop-up store's server calls and hands each result to a callback supplied by the
 * caller. Two results are kept in fields: the shop list after loadShopInfo, and the last product's
 * size data after loadSpuInfo. addShopCart reads that size data, so loadSpuInfo must have
 * succeeded before addShopCart is called. loadShopCart differs from the rest: it uses an Rx
 * subscription on an IO thread with results delivered on the main thread, and it also copies the
 * cart into the shared ShopCart. Only addShopCart reports failures to its caller.
 */
package com.minefen.innersect.mvp.presenter;

import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetApi;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.model.HttpResult;
import com.minefen.innersect.mvp.model.BarrageInfo;
import com.minefen.innersect.mvp.model.CommodityInfo;
import com.minefen.innersect.mvp.model.Shop;
import com.minefen.innersect.mvp.model.ShopCart;
import com.minefen.innersect.mvp.model.ShopCartViewModel;
import com.minefen.innersect.mvp.model.ShopItem;
import com.minefen.innersect.mvp.model.SpuViewModel;
import com.minefen.innersect.utils.Util;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The Vlone pop-up store's server calls: the shops (kept once loaded), a shop's products, a
 * product's sizes and stock, the user's cart (also kept in ShopCart) and adding a size to it.
 */
public class VlonePresenter {

    public interface ViewCallback<T> {
        void success(T data);
    }

    /**
     * Used where the caller must also learn of a failure, as with addShopCart.
     */
    public interface ViewReport<T> {
        void success(T data);

        void failed();
    }

    private List<Shop> mShopList;
    private SpuViewModel.Data mSpuInfo;

    private static NetApi api() {
        return ApiManager.getApi(2);
    }

    /**
     * The shops, or null while they are not loaded.
     */
    public List<Shop> getShopList() {
        return mShopList;
    }

    /**
     * Loads up to size shops, and with them the purchase-right notices of the product grid.
     */
    public void loadShopInfo(int size, final ViewCallback<List<Shop>> callback) {
        api().getShopList(size).enqueue(new NetCallback<List<Shop>>() {
            @Override
            public void onSucceed(List<Shop> data) {
                mShopList = data;
                // Unlike the other loaders, this one accepts a null callback, so the shops can be
                // fetched only to fill mShopList.
                if (callback != null) {
                    callback.success(data);
                }
            }
        });
        // The notices are fetched alongside the shops, not after them, and go to AccountInfo
        // rather than to the callback.
        api().getBarrageList().enqueue(new NetCallback<List<BarrageInfo>>() {
            @Override
            public void onSucceed(List<BarrageInfo> data) {
                AccountInfo.getInstance().mBarrageList = data;
            }
        });
    }

    public void loadProductList(int shopId, final ViewCallback<List> callback) {
        api().getProductList(shopId).enqueue(new NetCallback<List<CommodityInfo>>() {
            @Override
            public void onSucceed(List<CommodityInfo> data) {
                callback.success(data);
            }
        });
    }

    /**
     * Loads the product's sizes; addShopCart picks from the sizes loaded last.
     */
    public void loadSpuInfo(long productId, final ViewCallback<SpuViewModel.Data> callback) {
        api().getSpuInfo(productId).enqueue(new NetCallback<SpuViewModel.Data>() {
            @Override
            public void onSucceed(SpuViewModel.Data data) {
                mSpuInfo = data;
                callback.success(data);
            }
        });
    }

    public void loadShopCart(final ViewCallback<List<ShopItem>> callback) {
        api().getShopCartList(AccountInfo.getInstance().getUserId(), 1, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopCartViewModel>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ShopCartViewModel model) {
                        // A reply with any code other than success, and any error, reaches neither
                        // ShopCart nor the callback.
                        if (model.code == HttpResult.SUCCESS) {
                            // setItems turns a null list into an empty one, but the callback still
                            // gets model.data as received, which may be null.
                            ShopCart.getInstance().setItems(model.data);
                            callback.success(model.data);
                        }
                    }
                });
    }

    /**
     * Adds one piece of the loaded product's size sizeIndex (its first colour) to the cart.
     */
    public void addShopCart(int sizeIndex, String cityCode, int orderNum, final ViewReport<String> report) {
        // Colour index 0 is always used, so with several colours this picks the size from the
        // first colour. A sizeIndex beyond the loaded sizes throws before any request is sent.
        int skuId = mSpuInfo.getGroup(0, sizeIndex).id;
        api().addShopCart(AccountInfo.getInstance().getUserId(), skuId, cityCode, orderNum).enqueue(new NetCallback<String>() {
            @Override
            public void onSucceed(String data) {
                report.success(data);
            }

            @Override
            public void onFailed(String msg) {
                Util.showToast(msg);
                report.failed();
            }
        });
    }
}
