/*
 * Shows one brand's products in a two-column grid under a collapsing header filled from the brand
 * detail request. Each sort tap goes through changeSort, which updates mSort and mAsc, highlights
 * the matching tab and arrow and calls load. The filter tab instead opens showScreen, whose
 * confirm stores the brand and category picks and also calls load. load sends the brand id from
 * the launch intent with the sort, the direction and the comma-joined picks, then replaces the
 * grid's adapter with the result. onResume refreshes the cart badge.
 */
package com.minefen.innersect.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minefen.innersect.R;
import com.minefen.innersect.adapter.ProductGridViewAdapter;
import com.minefen.innersect.adapter.ProductScreenRecycleVIewAdapter;
import com.minefen.innersect.dialog.ProductScreenDialog;
import com.minefen.innersect.model.BrandInfo;
import com.minefen.innersect.mvp.model.CommodityViewModel;
import com.minefen.innersect.mvp.model.ShopCart;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.ui.adapter.BaseAdapter;
import com.minefen.innersect.ui.adapter.CommodityListAdapter;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * A brand's products, sorted by default, popularity or price (rising, then falling on a second
 * tap), and filtered by brands and categories in ProductScreenDialog.
 */
public class CommodityListActivity extends AppCompatActivity {
    TextView tvImg;
    RecyclerView mRecyclerView;
    ImageView mUpView;
    ImageView mDownView;
    TextView mDefaultSort;
    TextView mHotSort;
    TextView mPriceView;
    ImageView mTopImage;
    CollapsingToolbarLayout toolbarLayout;
    ImageView mLogoView;
    TextView mDescView;
    NestedScrollView mScrollView;
    View mLoading;
    View mBottomView;
    TextView mCartSize;
    LinearLayout LinearScreen;
    TextView tvScreen;

    /**
     * 0 is default, 1 popularity, 2 price; it is set only in changeSort.
     */
    private int mSort;
    /**
     * Price direction. It keeps its last value after switching to another sort and is still sent,
     * as 1 or 0, with every request.
     */
    private boolean mAsc = true;
    /**
     * Filter options, fetched the first time the filter is opened and reused after that.
     */
    private BrandInfo mBrandInfo;
    /**
     * One list of picked brands per page of the dialog's brand grid, in page order; null until the
     * filter is first confirmed.
     */
    private ArrayList<ArrayList<BrandInfo.BrandsBean>> mBrandSelect;
    private ArrayList<BrandInfo.CategoriesBean> mCategorySelect;

    public static void start(Context context, int brandId) {
        // The brand id travels as the brand_id extra; both requests read it with 0 as the default
        // when it is missing.
        context.startActivity(new Intent(context, CommodityListActivity.class).putExtra("brand_id", brandId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
        // Fills the view fields from the layout; everything below uses them, so it must run right
        // after setContentView.
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setNestedScrollingEnabled(false);
        // Only fills the header; the product list comes from load, started by changeSort below.
        HttpUtil.toSubscribe(this, Api.getInstance().getBrandDetail(getIntent().getIntExtra("brand_id", 0)), new OnSubscriberListener<BrandInfo.BrandsBean>() {
            @Override
            public void onSuccess(BrandInfo.BrandsBean brand) {
                tvImg.setText(brand.name);
                toolbarLayout.setTitle(brand.name);
                mDescView.setText(brand.desc);
                Util.loadImageWithPlaceHolder(CommodityListActivity.this, brand.logoUrl, mLogoView);
                Util.loadImageWithPlaceHolder(CommodityListActivity.this, brand.topImage, mTopImage);
            }
        });
        // Passes the default-sort tab so that the tab highlights are set and the first list is
        // loaded.
        changeSort(mDefaultSort);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so changes made in the cart screen show on return; a count of 0
        // hides the badge.
        int count = ShopCart.getInstance().getCommodityCount();
        mCartSize.setText(String.valueOf(count));
        mCartSize.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    void changeSort(View view) {
        switch (view.getId()) {
            case R.id.linear_screen:
                showScreen();
                // Returns before the highlight and load steps; the filter reloads only when the
                // dialog is confirmed.
                return;
            case R.id.price_sort:
                // A tap coming from another sort starts rising, and a repeat tap flips it. From
                // default: mAsc true; second tap: false; third: true.
                mAsc = mSort != 2 || !mAsc;
                mSort = 2;
                break;
            default:
                // Any other view, including the default tab, selects sort 0.
                mSort = view.getId() == R.id.hot_sort ? 1 : 0;
        }
        // Exactly one tab is highlighted, and an arrow only under price sort, matching mAsc.
        mDefaultSort.setSelected(mSort == 0);
        mHotSort.setSelected(mSort == 1);
        mPriceView.setSelected(mSort == 2);
        mUpView.setSelected(mSort == 2 && mAsc);
        mDownView.setSelected(mSort == 2 && !mAsc);
        load();
    }

    /**
     * Loads the list for the sort and filter chosen; brands chosen in the filter stand in for
     * this screen's brand.
     */
    private void load() {
        // Flattens the per-page picks into ids; brands 3 and 7 on one page and 12 on another give
        // "3,7,12", and no picks give an empty string.
        List<String> bids = new ArrayList<>();
        if (mBrandSelect != null) {
            for (List<BrandInfo.BrandsBean> page : mBrandSelect) {
                for (BrandInfo.BrandsBean brand : page) {
                    bids.add(String.valueOf(brand.id));
                }
            }
        }
        List<String> cids = new ArrayList<>();
        if (mCategorySelect != null) {
            for (BrandInfo.CategoriesBean category : mCategorySelect) {
                cids.add(String.valueOf(category.id));
            }
        }
        // The filter tab stays highlighted while any brand or category is picked.
        tvScreen.setSelected(!bids.isEmpty() || !cids.isEmpty());
        // The loading view replaces the bottom bar until the result arrives.
        mLoading.setVisibility(View.VISIBLE);
        mBottomView.setVisibility(View.GONE);
        HttpUtil.toSubscribe(this, Api.getInstance().getCommodityList(getIntent().getIntExtra("brand_id", 0),
                TextUtils.join(",", bids), TextUtils.join(",", cids), mSort, mAsc ? 1 : 0), new OnSubscriberListener<List<CommodityViewModel.Commodity>>() {
            @Override
            public void onSuccess(List<CommodityViewModel.Commodity> list) {
                // A fresh adapter per response, so each load replaces the grid rather than adding
                // to it.
                CommodityListAdapter adapter = new CommodityListAdapter();
                adapter.setListener(new BaseAdapter.OnItemClickListener<CommodityViewModel.Commodity>() {
                    @Override
                    public void onItemClick(int position, CommodityViewModel.Commodity commodity) {
                        CommodityDetailActivity.start(CommodityListActivity.this, commodity.id);
                    }
                });
                adapter.addItems(list);
                mRecyclerView.setAdapter(adapter);
                mLoading.setVisibility(View.GONE);
                mBottomView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The filter, with the choices made last time; confirming keeps the new ones and reloads.
     */
    private void showScreen() {
        // Fetches the options once, then calls itself again; with mBrandInfo now set, the second
        // call goes on to the dialog.
        if (mBrandInfo == null) {
            HttpUtil.toSubscribe(this, Api.getInstance().getBrandScreen(), new OnSubscriberListener<BrandInfo>() {
                @Override
                public void onSuccess(BrandInfo info) {
                    mBrandInfo = info;
                    showScreen();
                }
            });
            return;
        }
        // The dialog gets copies of the option lists and the earlier picks, so it opens with them
        // checked.
        final ProductScreenDialog dialog = ProductScreenDialog.newInstance(new ArrayList<>(mBrandInfo.brands), new ArrayList<>(mBrandInfo.categories));
        dialog.setBidsSelectList(mBrandSelect);
        dialog.setCidSelectList(mCategorySelect);
        dialog.setOnBtnClickListener(new ProductScreenDialog.OnBtnClickListener() {
            @Override
            public void onClick(ProductScreenRecycleVIewAdapter adapter, ArrayList<ProductGridViewAdapter> adapterList) {
                mCategorySelect = adapter.getSelectList();
                // Rebuilt from scratch, one entry per page adapter in the dialog's order,
                // replacing the earlier picks.
                mBrandSelect = new ArrayList<>();
                for (ProductGridViewAdapter page : adapterList) {
                    mBrandSelect.add(page.getSelectList());
                }
                dialog.dismiss();
                load();
            }
        });
        dialog.show(getFragmentManager(), "screen");
    }

    void open() {
        Util.startActivity(this, ShopCartActivity.class);
    }

    void back() {
        finish();
    }
}
