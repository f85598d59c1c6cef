/*
 * Binds the views of a commodity list screen to fields of a CommodityListActivity and routes their
 * clicks to its methods. It is a standalone Unbinder, with no base binding to call first or last.
 * Four views, default_sort, hot_sort, linear_screen and price_sort, all call changeSort with the
 * clicked view, so the activity can choose the sort by which view it receives. shop_cart calls
 * open and back_view calls back. unbind must follow the constructor and run only once; it clears
 * the fields and then detaches each listener.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class CommodityListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and null after unbind, which is how a repeated unbind is caught.
   */
  private CommodityListActivity target;

  /**
   * These six View fields hold the views that got click listeners, so unbind can remove each one.
   */
  private View view2131296493;

  private View view2131296608;

  private View view2131296698;

  private View view2131296916;

  private View view2131296319;

  private View view2131296801;

  /**
   * Searches the activity's window decor view, so each id must be found in the window's view tree.
   */
  @UiThread
  public CommodityListActivity_ViewBinding(CommodityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityListActivity_ViewBinding(final CommodityListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException quoting the field when the id is
    // missing under source, so a layout mismatch fails at bind time.
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mUpView = Utils.findRequiredViewAsType(source, R.id.up_view, "field 'mUpView'", ImageView.class);
    target.mDownView = Utils.findRequiredViewAsType(source, R.id.down_view, "field 'mDownView'", ImageView.class);
    // The view is looked up once untyped and cast for the field, and that same instance gets the
    // listener; the p0 passed to changeSort is this view.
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
    target.mLogoView = Utils.findRequiredViewAsType(source, R.id.logo_view, "field 'mLogoView'", ImageView.class);
    target.mDescView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'mDescView'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mLoading = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoading'");
    target.mBottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
    target.mCartSize = Utils.findRequiredViewAsType(source, R.id.shop_cart_size, "field 'mCartSize'", TextView.class);
    // LinearScreen is cast to LinearLayout for its field and also sends its clicks to changeSort,
    // like the sort text views.
    view = Utils.findRequiredView(source, R.id.linear_screen, "field 'LinearScreen' and method 'changeSort'");
    target.LinearScreen = Utils.castView(view, R.id.linear_screen, "field 'LinearScreen'", LinearLayout.class);
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSort(p0);
      }
    });
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    // shop_cart, back_view and price_sort are bound only for clicks, so they get no activity
    // field, just the private reference that unbind needs.
    view = Utils.findRequiredView(source, R.id.shop_cart, "method 'open'");
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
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
  }

  /**
   * CallSuper asks any overriding subclass to call this method, so the fields and listeners below
   * still get released.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommodityListActivity target = this.target;
    // Throws when called twice, since the first call set target to null.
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
    target.mLogoView = null;
    target.mDescView = null;
    target.mScrollView = null;
    target.mLoading = null;
    target.mBottomView = null;
    target.mCartSize = null;
    target.LinearScreen = null;
    target.tvScreen = null;

    // Listeners are removed through the private references rather than the activity fields, which
    // are already null at this point; views bound only for clicks never had an activity field.
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
    view2131296801.setOnClickListener(null);
    view2131296801 = null;
  }
}
