/*
 * Binds the views of a commodity detail screen to fields of a CommodityDetailActivity and routes
 * their clicks to its methods. The constructor calls the base binding first, then looks up each
 * view by id under the given root, casting it when the field has a narrower type. For each
 * clickable view it keeps a private reference so unbind can detach the listener later. Binding and
 * unbinding run on the UI thread, in that order and once each, because a second unbind throws.
 * Some handlers are shared: name_view and brand_view both open the brand list, share_text and
 * share_view both call doShare, and size_layout and info_layout both pass themselves to spread.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;
import com.minefen.innersect.widget.CirclePageIndicator;
import com.minefen.innersect.widget.CustomScrollView;

public class CommodityDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in the constructor and cleared in unbind, which uses null
   * here to detect a repeated call.
   */
  private CommodityDetailActivity target;

  /**
   * Each of the following View fields keeps one view that got a click listener, so unbind can set
   * that listener back to null.
   */
  private View view2131296285;

  private View view2131296916;

  private View view2131296737;

  private View view2131296935;

  private View view2131296342;

  private View view2131296906;

  private View view2131296360;

  private View view2131296656;

  private View view2131296808;

  private View view2131296909;

  private View view2131296756;

  /**
   * Uses the activity's window decor view as the search root, so every id below must exist
   * somewhere in the activity's window hierarchy.
   */
  @UiThread
  public CommodityDetailActivity_ViewBinding(CommodityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root view searched for each id below.
   */
  @UiThread
  public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
    // The base binding runs first so the fields it owns are set before this class fills its own;
    // unbind reverses this by calling the base last.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent under source, so a layout missing any of these ids fails at bind time rather than
    // later with a null field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_recommond, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommond_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_recommond_title_sub, "field 'tvTitleSub'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", LinearLayout.class);
    // For views that both fill a field and take a click, the view is found untyped first and then
    // cast for the field, and that same instance gets the listener; the quoted text names both in
    // any failure message.
    view = Utils.findRequiredView(source, R.id.action_view, "field 'mActionView' and method 'showShopCart'");
    target.mActionView = Utils.castView(view, R.id.action_view, "field 'mActionView'", TextView.class);
    view2131296285 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending,
    // which guards showShopCart against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showShopCart();
      }
    });
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_cart, "field 'mShopCart' and method 'openShopCart'");
    target.mShopCart = Utils.castView(view, R.id.shop_cart, "field 'mShopCart'", FrameLayout.class);
    view2131296916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShopCart();
      }
    });
    target.mShopSizeView = Utils.findRequiredViewAsType(source, R.id.shop_cart_size, "field 'mShopSizeView'", TextView.class);
    target.mInfoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'mInfoView'", TextView.class);
    // Fields bound with findRequiredView and no class keep the plain View type, so no cast is
    // checked for them.
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.name_view, "field 'mNameView' and method 'openBrandList'");
    target.mNameView = Utils.castView(view, R.id.name_view, "field 'mNameView'", TextView.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBrandList();
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", CustomScrollView.class);
    target.mTopBar = Utils.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
    target.mTitleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mSizeTable = Utils.findRequiredViewAsType(source, R.id.size_table, "field 'mSizeTable'", ImageView.class);
    target.mColorContainer = Utils.findRequiredViewAsType(source, R.id.color_container, "field 'mColorContainer'", ViewGroup.class);
    target.mDetailContainer = Utils.findRequiredViewAsType(source, R.id.detail_container, "field 'mDetailContainer'", ViewGroup.class);
    target.mBrandIcon = Utils.findRequiredViewAsType(source, R.id.brand_icon, "field 'mBrandIcon'", ImageView.class);
    target.mBrandTitle = Utils.findRequiredViewAsType(source, R.id.brand_title, "field 'mBrandTitle'", TextView.class);
    target.mDescView = Utils.findRequiredViewAsType(source, R.id.desc_view, "field 'mDescView'", TextView.class);
    target.mInfoSwitch = Utils.findRequiredViewAsType(source, R.id.info_switch, "field 'mInfoSwitch'", ImageView.class);
    target.mSizeSwitch = Utils.findRequiredViewAsType(source, R.id.size_switch, "field 'mSizeSwitch'", ImageView.class);
    target.mOriginPrice = Utils.findRequiredViewAsType(source, R.id.origin_price, "field 'mOriginPrice'", TextView.class);
    // mSizeLayout is typed as View, so no cast is needed; spread receives the clicked view, which
    // lets it tell this view from info_layout, bound to the same method below.
    view = Utils.findRequiredView(source, R.id.size_layout, "field 'mSizeLayout' and method 'spread'");
    target.mSizeLayout = view;
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spread(p0);
      }
    });
    target.mTitleBrand = Utils.findRequiredViewAsType(source, R.id.title_brand, "field 'mTitleBrand'", TextView.class);
    target.mTitlePrice = Utils.findRequiredViewAsType(source, R.id.title_price, "field 'mTitlePrice'", TextView.class);
    target.mDetailText = Utils.findRequiredView(source, R.id.detail_text, "field 'mDetailText'");
    target.mDetailLine = Utils.findRequiredView(source, R.id.detail_line, "field 'mDetailLine'");
    target.mInfoDetail = Utils.findRequiredViewAsType(source, R.id.info_detail, "field 'mInfoDetail'", TextView.class);
    // brand_view and name_view both call openBrandList, so either one opens the brand list.
    view = Utils.findRequiredView(source, R.id.brand_view, "field 'mBrandView' and method 'openBrandList'");
    target.mBrandView = view;
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openBrandList();
      }
    });
    // share_text and share_view below both call doShare.
    view = Utils.findRequiredView(source, R.id.share_text, "field 'mShareHint' and method 'doShare'");
    target.mShareHint = Utils.castView(view, R.id.share_text, "field 'mShareHint'", TextView.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_now, "field 'mBuyView' and method 'buyNow'");
    target.mBuyView = Utils.castView(view, R.id.buy_now, "field 'mBuyView'", TextView.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyNow();
      }
    });
    target.mShareResult = Utils.findRequiredViewAsType(source, R.id.share_result, "field 'mShareResult'", TextView.class);
    // This view is bound only for its click, so it gets no activity field, only the private
    // reference that unbind uses.
    view = Utils.findRequiredView(source, R.id.info_layout, "method 'spread'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spread(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.promise_view, "method 'showPromiseWindow'");
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPromiseWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_view, "method 'doShare'");
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.open_service, "method 'open'");
    view2131296756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
  }

  /**
   * Releases the activity's view references and click listeners so that neither the views nor the
   * activity stay reachable through this binding.
   */
  @Override
  public void unbind() {
    CommodityDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that touches these views sees null rather than a view
    // from a discarded layout.
    target.viewPager = null;
    target.tvTitle = null;
    target.tvTitleSub = null;
    target.points = null;
    target.mActionView = null;
    target.mRootView = null;
    target.mShopCart = null;
    target.mShopSizeView = null;
    target.mInfoView = null;
    target.mProgressView = null;
    target.mViewPager = null;
    target.mNameView = null;
    target.mIndicator = null;
    target.mScrollView = null;
    target.mTopBar = null;
    target.mTitleLayout = null;
    target.mSizeTable = null;
    target.mColorContainer = null;
    target.mDetailContainer = null;
    target.mBrandIcon = null;
    target.mBrandTitle = null;
    target.mDescView = null;
    target.mInfoSwitch = null;
    target.mSizeSwitch = null;
    target.mOriginPrice = null;
    target.mSizeLayout = null;
    target.mTitleBrand = null;
    target.mTitlePrice = null;
    target.mDetailText = null;
    target.mDetailLine = null;
    target.mInfoDetail = null;
    target.mBrandView = null;
    target.mShareHint = null;
    target.mBuyView = null;
    target.mShareResult = null;

    // Listeners are removed through the private references, which are still set after the activity
    // fields were cleared above; each reference is then nulled.
    view2131296285.setOnClickListener(null);
    view2131296285 = null;
    view2131296916.setOnClickListener(null);
    view2131296916 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;

    // The base binding is released last, reversing the constructor's order.
    super.unbind();
  }
}
