/*
 * Shows a pickup QR code and the selected cart price, then polls the user's shopping cart in the
 * background until the cart is empty, at which point it opens the orders list. initView reads the
 * address id from the intent and starts polling. onWindowFocusChanged draws the code once the
 * image view has a width. onPause and onResume stop and restart polling through the shared
 * isRunning flag and mSubscription. The callbacks check isRunning, so a response that arrives
 * while the screen is paused does nothing.
 */
package com.minefen.innersect.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.socks.library.KLog;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.mvp.model.ShopCart;
import com.minefen.innersect.mvp.model.ShopCartViewModel;
import com.minefen.innersect.mvp.model.ShopItem;
import com.minefen.innersect.utils.QRCodeUtil;
import com.minefen.innersect.utils.Util;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VloneQRCodeActivity extends BaseActivity {

    @BindView(R.id.code_view)
    ImageView mCodeView;

    @BindView(R.id.price_view)
    TextView mPriceView;

    private String mAddressId;

    /**
     * Holds whichever request or retry timer is current; each poll or retry overwrites it.
     */
    Subscription mSubscription;

    public boolean isRunning;

    @Override
    protected void initView() {
        super.initView();
        isRunning = true;
        // If the caller passed no extra this is null, and %s then formats it as the text null in
        // the encoded link.
        mAddressId = getIntent().getStringExtra("address_id");
        mPriceView.setText("￥" + ShopCart.getInstance().getSelectPrice());
        loadShopCart();
        ShopCart.getInstance().setRefresh(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vlone_qrcode;
    }

    @Override
    protected String getTitleString() {
        return "提货码";
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The width is known only after layout, so the bitmap is built here rather than in
            // initView, as a square of that width. Each time focus returns, for example after a
            // dialog closes, the bitmap is rebuilt.
            int size = mCodeView.getWidth();
            Bitmap bitmap = QRCodeUtil.createQRImage(getUrl(), size, size);
            KLog.d(getUrl());
            mCodeView.setImageBitmap(bitmap);
        }
    }

    /**
     * Builds the link encoded in the QR code, passing the logged-in user id and the address id as
     * query parameters.
     */
    private String getUrl() {
        String uid = AccountInfo.getInstance().getUserId();
        return String.format("https://shop-host.example/shop/#/baseorder?uid=%s&addressId=%s", uid, mAddressId);
    }

    // Polls the cart every 4 seconds until it is empty, then opens the orders list.
    public void loadShopCart() {
        // The 4-second delay starts after each response, so polls are one response time plus 4 s
        // apart. Each poll replaces mSubscription, so onPause cancels the latest one. A failed
        // poll is tried again 4 s after the error.
        mSubscription = ApiManager.getApi(2).getShopCartList(AccountInfo.getInstance().getUserId(), 1, 10)
                .subscribeOn(Schedulers.io())
                .delay(4, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShopCartViewModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A retry is scheduled only while the screen is active; an error after a
                        // pause ends polling until onResume.
                        if (isRunning) {
                            mSubscription = Observable.timer(4, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Long>() {
                                        @Override
                                        public void call(Long aLong) {
                                            loadShopCart();
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onNext(ShopCartViewModel shopCartViewModel) {
                        if (isRunning) {
                            List<ShopItem> shopItems = shopCartViewModel.data;
                            if (shopItems.isEmpty()) {
                                // The QR screen is not finished and stays on the back stack, its
                                // polling over: onResume does not start it again.
                                mSubscription = null;
                                Util.startActivity(VloneQRCodeActivity.this, OrdersListActivity.class);
                            } else {
                                loadShopCart();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling stopped by onPause starts again when the screen comes back.
        if (!isRunning && mSubscription != null) {
            isRunning = true;
            loadShopCart();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The flag is cleared first, so any callback delivered after this point ignores its result
        // and schedules no further poll.
        isRunning = false;
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing isRunning makes any cart response delivered during teardown do nothing.
        isRunning = false;
        super.onDestroy();
    }
}
