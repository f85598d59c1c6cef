/*
 * A product detail screen where the user picks a size and adds it to the shop cart. onCreate binds
 * the views and calls initView, which reads the commodity from the intent, shows its number, name
 * and price, and asks the presenter for size data. fillView then builds one text view per size.
 * onResume refreshes the cart count from ShopCart, and addShopCart sends the chosen size and
 * lowers a local stock count when the add succeeds. The click handlers and the presenter callbacks
 * share mSizeIndex, mSelectView, mAvailableCount and mCartSize.
 */
package com.minefen.innersect.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.CommodityInfo;
import com.minefen.innersect.mvp.model.ShopCart;
import com.minefen.innersect.mvp.model.ShopItem;
import com.minefen.innersect.mvp.model.SpuViewModel;
import com.minefen.innersect.mvp.presenter.VlonePresenter;
import com.minefen.innersect.utils.Util;

import java.util.List;

public class VloneDetailActivity extends AppCompatActivity {
    @BindView(R.id.container)
    ViewGroup mSizeContainer;
    @BindView(R.id.cart_size_view)
    TextSwitcher mTextSwitcher;
    @BindView(R.id.add_cart_view)
    View mAddCartView;
    @BindView(R.id.progress_view)
    View mProgressView;
    @BindView(R.id.commodity_num)
    TextView mNumView;
    @BindView(R.id.commodity_info)
    TextView mInfoView;
    @BindView(R.id.bottom_part)
    View mBottomPart;
    @BindView(R.id.price_view)
    TextView mPriceView;
    private CommodityInfo mCommodityInfo;
    private TextView mSelectView;
    /**
     * The position of the chosen size in sku_size and mAvailableCount. Only a size click sets it,
     * so it is meaningful once add-cart has been enabled.
     */
    private int mSizeIndex;
    VlonePresenter mPresenter;
    /**
     * The cart count shown in mTextSwitcher. It is reset from ShopCart on every resume and raised
     * by one after each successful add.
     */
    private int mCartSize;
    /**
     * Local stock per size, indexed like sku_size. fillView builds it, so it stays null until the
     * size data arrives.
     */
    private int[] mAvailableCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vlone_detail);
        ButterKnife.bind(this);
        // initView must run before onResume, because it creates the mPresenter that onResume uses.
        initView();
    }

    public void initView() {
        // Add-cart starts disabled and greyed out until a size click in fillView selects an
        // available size.
        mAddCartView.setEnabled(false);
        mAddCartView.setBackgroundColor(getResources().getColor(R.color.disable_orange));
        mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                TextView tv = new TextView(VloneDetailActivity.this);
                tv.setTextSize(12f);
                return tv;
            }
        });

        mTextSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.side_in_bottom));
        mTextSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.side_out_up));
        // The launching intent must carry a commodity_info parcelable, because the lines below
        // dereference it.
        mCommodityInfo = getIntent().getParcelableExtra("commodity_info");
        mNumView.setTypeface(Util.getTypeface(this, "helvetica.ttf"));
        mNumView.setText(mCommodityInfo.getOrderNum());
        mInfoView.setText(mCommodityInfo.getProductName());
        mPriceView.setText("￥" + mCommodityInfo.salePrice);
        mPresenter = new VlonePresenter();
        mPresenter.loadSpuInfo(mCommodityInfo.productId, new VlonePresenter.ViewCallback<SpuViewModel.Data>() {
            @Override
            public void success(SpuViewModel.Data data) {
                fillView(data);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reloads on every resume, so the count follows ShopCart after the user returns from
        // another screen. setCurrentText changes the number without the slide animation that
        // setText plays.
        mPresenter.loadShopCart(new VlonePresenter.ViewCallback<List<ShopItem>>() {
            @Override
            public void success(List<ShopItem> data) {
                ShopCart shopCart = ShopCart.getInstance();
                mCartSize = shopCart.getCommodityCount();
                mTextSwitcher.setCurrentText(String.valueOf(mCartSize));
            }
        });

    }

    public void fillView(SpuViewModel.Data spuInfo) {
        final List<SpuViewModel.SizeInfo> sizeInfoList = spuInfo.sku_size;
        mAvailableCount = new int[sizeInfoList.size()];
        int padding = Util.dip2px(20);
        for (int i = 0; i < sizeInfoList.size(); i++) {
            // Stock for size i comes from getGroup(0, i). For example, counts 2, 0, 1 for three
            // sizes make the second size grey and unclickable, while the third stays selectable.
            mAvailableCount[i] = spuInfo.getGroup(0, i).availableCount;
            final int index = i;
            TextView sizeView = new TextView(this);
            sizeView.setPadding(padding, padding, padding, padding);
            sizeView.setTextColor(Color.WHITE);
            sizeView.setTextSize(30f);
            sizeView.setText(sizeInfoList.get(i).displayName);
            mSizeContainer.addView(sizeView);
            // Sold-out sizes get no listener, so they can never become mSelectView or set
            // mSizeIndex.
            if (mAvailableCount[i] <= 0) {
                sizeView.setTextColor(Color.GRAY);
                continue;
            }
            sizeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only one size is highlighted at a time: the previous selection goes back to
                    // white before the tapped view turns orange.
                    if (mSelectView != null) {
                        mSelectView.setTextColor(Color.WHITE);
                    }
                    mSelectView = (TextView) view;
                    mAddCartView.setBackgroundColor(getResources().getColor(R.color.orange));
                    mSelectView.setTextColor(getResources().getColor(R.color.orange));
                    mAddCartView.setEnabled(true);
                    mSizeIndex = index;
                }
            });

        }

        // The bottom bar starts 800 px below its place and is made visible. After 500 ms it slides
        // up over 500 ms.
        mBottomPart.setTranslationY(800);
        mBottomPart.setVisibility(View.VISIBLE);
        mBottomPart.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewCompat.animate(mBottomPart).translationY(0).setDuration(500).start();
            }
        }, 500);


    }

    @OnClick(R.id.back_view)
    void back() {
        onBackPressed();
    }

    @OnClick(R.id.add_cart_view)
    public void addShopCart() {
        // Disabled while the request runs so a second tap can't send a duplicate add. Both
        // callbacks re-enable it, unless the add took the size's last piece.
        mAddCartView.setEnabled(false);
        mProgressView.setVisibility(View.VISIBLE);
        // mSizeIndex is sent as the size position, along with the city code and the order number.
        mPresenter.addShopCart(mSizeIndex, VloneHomeActivity.sCityCode,
                mCommodityInfo.orderNum, new VlonePresenter.ViewReport<String>() {
            @Override
            public void success(String data) {
                // When the local stock reaches 0, the selected size view is disabled so it can't
                // be picked again, and adding stays off until another size is picked.
                if (--mAvailableCount[mSizeIndex] <= 0) {
                    if (mSelectView != null) {
                        mSelectView.setEnabled(false);
                    }
                    mAddCartView.setBackgroundColor(getResources().getColor(R.color.disable_orange));
                }
                mCartSize++;
                mTextSwitcher.setText(String.valueOf(mCartSize));
                mAddCartView.setEnabled(mAvailableCount[mSizeIndex] > 0);
                mProgressView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void failed() {
                mAddCartView.setEnabled(true);
                mProgressView.setVisibility(View.INVISIBLE);
            }
        });

    }

    @OnClick(R.id.vlone_shop_cart)
    public void openShopCart() {
        Util.startActivity(this, VloneSettlementActivity.class);
    }

}
