/*
 * Binds the views of a coupon commodity screen to fields of a CouponCommodityActivity and routes
 * their clicks to its methods, as a standalone Unbinder with no base binding. Four views,
 * default_sort, hot_sort, price_sort and linear_screen, all call changeSort with the clicked view,
 * so the activity can tell which one was tapped. back_view calls back and shop_cart calls open.
 * Construction must come before a single unbind.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class CouponCommodityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null here marks the binding as already released.
   */
  private CouponCommodityActivity target;

  /**
   * Each View field keeps one view that got a click listener, so unbind can detach it.
   */
  private View view2131296493;

  private View view2131296608;

  private View view2131296319;

  private View view2131296801;

  private View view2131296698;

  private View view2131296916;

  /**
   * Uses the window decor view as the root, so each id is searched across the activity's whole
   * window.
   */
  @UiThread
  public CouponCommodityActivity_ViewBinding(CouponCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCommodityActivity_ViewBinding(final CouponCommodityActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the required lookup throw an IllegalStateException naming the quoted
    // field, so the layout and the activity must agree on every id here.
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mUpView = Utils.findRequiredViewAsType(source, R.id.up_view, "field 'mUpView'", ImageView.class);
    target.mDownView = Utils.findRequiredViewAsType(source, R.id.down_view, "field 'mDownView'", ImageView.class);
    // The view is found once untyped, cast to TextView for the field and given the listener;
    // changeSort receives this view as p0.
    view = Utils.findRequiredView(source, R.id.default_sort, "field 'mDefaultSort' and method 'changeSort'");
    target.mDefaultSort = Utils.castView(view, R.id.default_sort, "field 'mDefaultSort'", TextView.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_sort, "field 'mHotSort' and method 'changeSort'");
    target.mHotSort = Utils.castView(view, R.id.hot_sort, "field 'mHotSort'", TextView.class);
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSort(p0);
      }
    });
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'mPriceView'", TextView.class);
    target.mTopImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'mTopImage'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mCartSize = Utils.findRequiredViewAsType(source, R.id.shop_cart_size, "field 'mCartSize'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mLoading = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoading'");
    target.mBottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    // From here on the views are bound only for clicks: they get no activity field, only the
    // private reference that unbind uses.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'back'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.price_sort, "method 'changeSort'");
    view2131296801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSort(p0);
      }
    });
    // linear_screen shares changeSort with the sort views, so changeSort must also handle this
    // view.
    view = Utils.findRequiredView(source, R.id.linear_screen, "method 'changeSort'");
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_cart, "method 'open'");
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
  }

  /**
   * CallSuper asks overriding subclasses to call this method, so every field and listener still
   * gets released.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponCommodityActivity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImg = null;
    target.mRecyclerView = null;
    target.mUpView = null;
    target.mDownView = null;
    target.mDefaultSort = null;
    target.mHotSort = null;
    target.mPriceView = null;
    target.mTopImage = null;
    target.toolbarLayout = null;
    target.mTitleView = null;
    target.mCartSize = null;
    target.mScrollView = null;
    target.mLoading = null;
    target.mBottomView = null;
    target.tvScreen = null;

    // Listeners are detached through the private references, which remain set after the activity
    // fields were cleared above; each reference is then nulled so the binding holds no views.
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
  }
}
