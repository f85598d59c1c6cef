/*
 * Shows one product from two requests made in initView: the product detail fills the text, prices,
 * brand, detail pictures and outfits, and the SPU fills the colour and size chips. The two answers
 * may arrive in either order and touch separate views. The chosen colour and size are kept as
 * indexes into the SPU lists and resolved to a SKU through mSpu.getGroup. Adding to cart and
 * buying now both need the SPU, a size chosen from it and, for buying, the product detail as well.
 * Each resume reloads the shared cart to update the badge.
 */
package com.minefen.innersect.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.mvp.model.CommodityViewModel;
import com.minefen.innersect.mvp.model.ImageDetail;
import com.minefen.innersect.mvp.model.ShopCart;
import com.minefen.innersect.mvp.model.ShopCartInfo;
import com.minefen.innersect.mvp.model.ShopItem;
import com.minefen.innersect.mvp.model.SpuViewModel;
import com.minefen.innersect.mvp.view.CommodityView;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.ui.adapter.CoordinatesPagerAdapter;
import com.minefen.innersect.ui.adapter.ImagePagerAdapter;
import com.minefen.innersect.utils.Util;
import com.minefen.innersect.widget.CirclePageIndicator;
import com.minefen.innersect.widget.CommonDialog;
import com.minefen.innersect.widget.CustomScrollView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A product: pictures of the chosen colour, sizes (sold-out ones cannot be chosen), add to cart,
 * buy now, the brand's list, outfit pages, share and service.
 */
public class CommodityDetailActivity extends BaseActivity implements CommodityView {
    ViewPager viewPager;
    TextView tvTitle;
    TextView tvTitleSub;
    LinearLayout points;
    TextView mActionView;
    FrameLayout mRootView;
    FrameLayout mShopCart;
    TextView mShopSizeView;
    TextView mInfoView;
    View mProgressView;
    ViewPager mViewPager;
    TextView mNameView;
    CirclePageIndicator mIndicator;
    CustomScrollView mScrollView;
    View mTopBar;
    View mTitleLayout;
    ImageView mSizeTable;
    ViewGroup mColorContainer;
    ViewGroup mDetailContainer;
    ImageView mBrandIcon;
    TextView mBrandTitle;
    TextView mDescView;
    ImageView mInfoSwitch;
    ImageView mSizeSwitch;
    TextView mOriginPrice;
    View mSizeLayout;
    TextView mTitleBrand;
    TextView mTitlePrice;
    View mDetailText;
    View mDetailLine;
    TextView mInfoDetail;
    View mBrandView;
    TextView mShareHint;
    TextView mBuyView;
    TextView mShareResult;

    /**
     * Stays null until the product detail arrives; the brand list, share and buy actions do
     * nothing before then.
     */
    private CommodityViewModel.Commodity mCommodity;
    /**
     * Null until the SPU arrives; chosenSku reports no size while it is null.
     */
    private SpuViewModel.Data mSpu;
    private ViewGroup mSizeContainer;
    private final ImagePagerAdapter mImageAdapter = new ImagePagerAdapter();
    /**
     * Index into sku_color; 0 matches the first colour that fillView shows.
     */
    private int mColorIndex;
    /**
     * Index into sku_size; -1 means no size is chosen.
     */
    private int mSizeIndex = -1;

    public static void start(Context context, int productId) {
        Intent intent = new Intent(context, CommodityDetailActivity.class);
        intent.putExtra("id", productId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    protected void initView() {
        int id = getIntent().getIntExtra("id", 0);
        // The payment screen's way back opens this screen without a product when none is open.
        if (id == 0) {
            finish();
            return;
        }
        mSizeContainer = findViewById(R.id.size_container);
        mViewPager.setAdapter(mImageAdapter);
        mIndicator.setViewPager(mViewPager);
        // The original price is drawn struck through.
        mOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The top bar starts fully transparent and fades in as the page scrolls.
        mTopBar.setAlpha(0);
        mScrollView.setOnScrollListener(new CustomScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The alpha is the scroll offset over the title layout's bottom, capped at 1: with
                // a bottom of 400px, scrolling 100px gives 0.25 and 600px gives 1. The bottom is
                // at least 1 so nothing divides by zero before layout.
                mTopBar.setAlpha(Math.min(1f, scrollY / (float) Math.max(1, mTitleLayout.getBottom())));
            }
        });
        // The two requests run independently, and either may answer first.
        HttpUtil.toSubscribe(this, Api.getInstance().getCommodityDetail(id), new OnSubscriberListener<CommodityViewModel.Commodity>() {
            @Override
            public void onSuccess(CommodityViewModel.Commodity commodity) {
                fillView(commodity);
            }
        });
        HttpUtil.toSubscribe(this, Api.getInstance().getSpuInfo(id), new OnSubscriberListener<SpuViewModel.Data>() {
            @Override
            public void onSuccess(SpuViewModel.Data data) {
                fillView(data);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged out, no request is made and the badge keeps its current state.
        if (AccountInfo.getInstance().isLogin()) {
            HttpUtil.toSubscribe(this, Api.getInstance().getShopCartList(AccountInfo.getInstance().getUserId(), 1, 100), new OnSubscriberListener<ShopCartInfo>() {
                @Override
                public void onSuccess(ShopCartInfo info) {
                    // Refreshing the shared cart on every resume makes the badge right after
                    // returning from the cart or checkout.
                    ShopCart.getInstance().setItems(info.cartList);
                    showCartSize(ShopCart.getInstance().getCommodityCount());
                }
            });
        }
    }

    private void showCartSize(int count) {
        mShopSizeView.setText(String.valueOf(count));
        // The badge is hidden at zero and shown for any positive count.
        mShopSizeView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void fillView(CommodityViewModel.Commodity data) {
        mCommodity = data;
        mNameView.setText(data.brandName);
        mDescView.setText(data.name + "\n" + data.desc);
        mInfoView.setText("￥" + data.salePrice);
        mOriginPrice.setText("￥" + data.originPrice);
        // The original price shows only when it exceeds the sale price: 399 against 299 shows it,
        // equal prices hide it.
        mOriginPrice.setVisibility(data.originPrice > data.salePrice ? View.VISIBLE : View.GONE);
        mTitleBrand.setText(data.brandName);
        mTitlePrice.setText("￥" + data.salePrice);
        mBrandTitle.setText(data.brandName);
        Util.loadImageWithPlaceHolder(this, data.brandLogo, mBrandIcon);
        Util.loadImageWithPlaceHolder(this, data.sizeTable, mSizeTable);
        mInfoDetail.setText(data.info);
        // Each detail picture is appended as its own view, keeping its aspect ratio through
        // adjustViewBounds.
        for (String url : data.details) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            Util.loadImageWithPlaceHolder(this, url, imageView);
            mDetailContainer.addView(imageView);
        }
        // The detail heading and divider are hidden when the product has no detail pictures.
        int detailVisibility = data.details.isEmpty() ? View.GONE : View.VISIBLE;
        mDetailText.setVisibility(detailVisibility);
        mDetailLine.setVisibility(detailVisibility);
        fillCoordinates(data);
    }

    /**
     * The outfit pictures the product is in, with a dot per page; the subtitle opens them full
     * screen at the page shown.
     */
    private void fillCoordinates(final CommodityViewModel.Commodity data) {
        // Without outfits the section is left as the layout defines it.
        if (data.coordinates.isEmpty()) {
            return;
        }
        findViewById(R.id.recommend_layout).setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.shop_coordinates);
        tvTitleSub.setText(getString(R.string.shop_coordinates_all, data.coordinates.size()));
        CoordinatesPagerAdapter adapter = new CoordinatesPagerAdapter();
        adapter.addItems(data.coordinates);
        viewPager.setAdapter(adapter);
        // One 6dp dot per outfit page with 3dp on each side; the first is black because page 0 is
        // shown first.
        for (int i = 0; i < data.coordinates.size(); i++) {
            View dot = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Util.dip2px(6), Util.dip2px(6));
            params.setMargins(Util.dip2px(3), 0, Util.dip2px(3), 0);
            dot.setBackgroundColor(i == 0 ? Color.BLACK : Color.LTGRAY);
            points.addView(dot, params);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every dot is recoloured, so exactly the dot of the shown page is black.
                for (int i = 0; i < points.getChildCount(); i++) {
                    points.getChildAt(i).setBackgroundColor(i == position ? Color.BLACK : Color.LTGRAY);
                }
            }
        });
        tvTitleSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommodityDetailActivity.this, CoordinatesActivity.class);
                intent.putExtra(CoordinatesActivity.INDEX, viewPager.getCurrentItem());
                // The outfits are copied into an ArrayList to travel as a parcelable extra.
                intent.putParcelableArrayListExtra(CoordinatesActivity.IMAGE_INFO, new ArrayList<>(data.coordinates));
                startActivity(intent);
            }
        });
    }

    @Override
    public void fillView(SpuViewModel.Data item) {
        mSpu = item;
        // One chip per colour; the click sets mColorIndex before changeColor, which reads it for
        // marking and stock.
        for (int i = 0; i < item.sku_color.size(); i++) {
            final int index = i;
            TextView colorView = chip(mColorContainer, item.sku_color.get(i).name);
            colorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mColorIndex = index;
                    changeColor(mSpu.sku_color.get(index));
                }
            });
        }
        // One chip per size; a click only marks the size, because stock is checked in changeColor.
        for (int i = 0; i < item.sku_size.size(); i++) {
            final int index = i;
            chip(mSizeContainer, item.sku_size.get(i).displayName).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSizeIndex = index;
                    markChips(mSizeContainer, index);
                }
            });
        }
        // Needs at least one colour, since the first colour is shown right away and get(0) throws
        // on an empty list.
        changeColor(item.sku_color.get(0));
    }

    private TextView chip(ViewGroup container, String text) {
        TextView view = new TextView(this);
        int padding = Util.dip2px(10);
        // Half the horizontal padding vertically: if dip2px(10) gives 30px, the chip has 30px at
        // the sides and 15px above and below.
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setText(text);
        container.addView(view);
        return view;
    }

    /**
     * Marks the chosen chip; a sold-out chip stays grey.
     */
    private void markChips(ViewGroup container, int selected) {
        // A selected index of -1 marks no chip.
        for (int i = 0; i < container.getChildCount(); i++) {
            View chip = container.getChildAt(i);
            chip.setBackgroundColor(i == selected ? Color.BLACK : Color.TRANSPARENT);
            ((TextView) chip).setTextColor(!chip.isEnabled() ? Color.LTGRAY : i == selected ? Color.WHITE : Color.BLACK);
        }
    }

    /**
     * Shows the colour's pictures and which of its sizes are left; a chosen size that is sold
     * out in this colour is dropped.
     */
    @Override
    public void changeColor(ImageDetail type) {
        mImageAdapter.setItems(type.images);
        mIndicator.setCurrentItem(0);
        markChips(mColorContainer, mColorIndex);
        for (int i = 0; i < mSizeContainer.getChildCount(); i++) {
            // A size is left in this colour when its SKU for the colour has a positive available
            // count.
            boolean left = mSpu.getGroup(mColorIndex, i).availableCount > 0;
            mSizeContainer.getChildAt(i).setEnabled(left);
            // Dropping the choice keeps a sold-out size from being added or bought after a colour
            // change.
            if (!left && mSizeIndex == i) {
                mSizeIndex = -1;
            }
        }
        // Marked after the loop so a size dropped above is shown unselected.
        markChips(mSizeContainer, mSizeIndex);
    }

    @Override
    public void addSuccess(int status) {
        mProgressView.setVisibility(View.GONE);
        // The count the server returns after adding is shown as the new badge value.
        showCartSize(status);
        ShopCart.getInstance().setRefresh(true);
        Util.showToast(this, getString(R.string.shop_add_cart_success));
    }

    @Override
    public void addFailed() {
        mProgressView.setVisibility(View.GONE);
    }

    /**
     * The chosen SKU, or null (with a hint) when no size is chosen yet.
     */
    private SpuViewModel.Sku chosenSku() {
        // A missing SPU gives the same hint as a missing size, since no size can be chosen before
        // it arrives.
        if (mSpu == null || mSizeIndex < 0) {
            Util.showToast(this, getString(R.string.shop_choose_size));
            return null;
        }
        return mSpu.getGroup(mColorIndex, mSizeIndex);
    }

    void showShopCart() {
        SpuViewModel.Sku sku = chosenSku();
        if (sku == null) {
            return;
        }
        // The progress view stays up until addSuccess or addFailed hides it.
        mProgressView.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        // Sent as the JSON body {"uid": ..., "skuId": ...}.
        params.put("uid", AccountInfo.getInstance().getUserId());
        params.put("skuId", String.valueOf(sku.id));
        ApiManager.getApi(2).addShopCart(HttpUtil.getRequest(params)).enqueue(new NetCallback<Integer>() {
            @Override
            public void onSucceed(Integer data) {
                addSuccess(data);
            }

            @Override
            public void onFailed(String msg) {
                Util.showToast(CommodityDetailActivity.this, msg);
                addFailed();
            }
        });
    }

    void openShopCart() {
        Util.startActivity(this, ShopCartActivity.class);
    }

    void openBrandList() {
        if (mCommodity != null) {
            CommodityListActivity.start(this, mCommodity.brandId);
        }
    }

    void spread(View view) {
        // One handler serves two sections: the size layout toggles the size table, any other view
        // the info text.
        View content = view.getId() == R.id.size_layout ? mSizeTable : mInfoDetail;
        boolean open = content.getVisibility() != View.VISIBLE;
        // The section's arrow turns 180 degrees while the section is open.
        content.setVisibility(open ? View.VISIBLE : View.GONE);
        (view.getId() == R.id.size_layout ? mSizeSwitch : mInfoSwitch).setRotation(open ? 180 : 0);
    }

    void doShare() {
        if (mCommodity == null) {
            return;
        }
        // The shared text is the product name, a space and its share url; the outcome is written
        // to mShareResult.
        new ShareAction(this).withText(mCommodity.name + " " + mCommodity.shareUrl).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                mShareResult.setText(R.string.shop_share_success);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                mShareResult.setText(R.string.shop_share_failed);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        }).open();
    }

    void buyNow() {
        SpuViewModel.Sku sku = chosenSku();
        // Buying needs both the SKU from the SPU and the name and price from the product detail.
        if (sku == null || mCommodity == null) {
            return;
        }
        ShopItem item = new ShopItem();
        item.skuId = sku.id;
        item.productId = mCommodity.id;
        item.name = mCommodity.name;
        item.store = mCommodity.store;
        item.size = mSpu.sku_size.get(mSizeIndex).displayName;
        // The thumbnail is the chosen colour's first picture, or an empty string when it has none.
        item.skuThumbnail = mSpu.sku_color.get(mColorIndex).images.isEmpty() ? "" : mSpu.sku_color.get(mColorIndex).images.get(0);
        item.price = mCommodity.salePrice;
        item.quantity = 1;
        // A single item, quantity 1, marked for payment and priced at the sale price, is handed to
        // settlement with the origin "commodity".
        item.payment = true;
        ArrayList<ShopItem> items = new ArrayList<>();
        items.add(item);
        SettlementActivity.start(this, "commodity", items);
    }

    void showPromiseWindow() {
        final CommonDialog dialog = CommonDialog.newInstance(getString(R.string.shop_promise_title), getString(R.string.shop_promise_content), getString(R.string.shop_i_know));
        // The dialog only informs; its button just closes it.
        dialog.setListener(new CommonDialog.OnItemListener() {
            @Override
            public void OnClick() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "promise");
    }

    void open() {
        Util.startMoor(this);
    }
}
