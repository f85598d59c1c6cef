/*
 * Wires the views of an ExhibitionActivity layout into the activity's fields, and sends taps on
 * the ticket and user views to its buyTicket and openUser methods. The constructor does every
 * lookup at once against the given root view. It keeps the two clickable views in fields so unbind
 * can detach their listeners. unbind then nulls every field and may run only once per binding.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.minefen.innersect.R;
import com.minefen.innersect.widget.CirclePageIndicator;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class ExhibitionActivity_ViewBinding<T extends ExhibitionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove its click listener; mEnterView on the target holds the same
   * view cast to ImageView.
   */
  private View ticketEnterView;

  /**
   * Has no matching field on the target and is held solely so its listener can be detached in
   * unbind.
   */
  private View userView;

  @UiThread
  public ExhibitionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the field. So a layout lacking any of these ids fails at bind time rather than
    // with a null field later.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mBrandView = Utils.findRequiredViewAsType(source, R.id.brand_view, "field 'mBrandView'", ViewPager.class);
    target.mStarView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'mStarView'", ViewPager.class);
    target.mArtistView = Utils.findRequiredViewAsType(source, R.id.artist_view, "field 'mArtistView'", ViewPager.class);
    target.mBrandIndicator = Utils.findRequiredViewAsType(source, R.id.brand_indicator, "field 'mBrandIndicator'", CirclePageIndicator.class);
    target.mStarIndicator = Utils.findRequiredViewAsType(source, R.id.star_indicator, "field 'mStarIndicator'", CirclePageIndicator.class);
    target.mArtistIndicator = Utils.findRequiredViewAsType(source, R.id.artist_indicator, "field 'mArtistIndicator'", CirclePageIndicator.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", JCVideoPlayerStandard.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mEndView = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'mEndView'", TextView.class);
    target.mBrandTitle = Utils.findRequiredViewAsType(source, R.id.brand_title, "field 'mBrandTitle'", TextView.class);
    target.mStarTitle = Utils.findRequiredViewAsType(source, R.id.star_title, "field 'mStarTitle'", TextView.class);
    target.mArtistTitle = Utils.findRequiredViewAsType(source, R.id.artist_title, "field 'mArtistTitle'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    target.mInfoTitle = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'mInfoTitle'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time_address, "field 'mTimeView'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both, so
    // an error for a missing view points at each use.
    View view = Utils.findRequiredView(source, R.id.ticket_enter, "field 'mEnterView' and method 'buyTicket'");
    target.mEnterView = Utils.castView(view, R.id.ticket_enter, "field 'mEnterView'", ImageView.class);
    ticketEnterView = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled, so a
    // quick double tap calls buyTicket once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyTicket();
      }
    });
    // The local variable is reused here, so userView must keep its own reference for unbind.
    view = Utils.findRequiredView(source, R.id.user_view, "method 'openUser'");
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openUser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so double unbinding shows up as an error
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mScrollView = null;
    target.mIndicator = null;
    target.mViewPager = null;
    target.mBrandView = null;
    target.mStarView = null;
    target.mArtistView = null;
    target.mBrandIndicator = null;
    target.mStarIndicator = null;
    target.mArtistIndicator = null;
    target.mRecyclerView = null;
    target.mVideoPlayer = null;
    target.mRefreshLayout = null;
    target.mEndView = null;
    target.mBrandTitle = null;
    target.mStarTitle = null;
    target.mArtistTitle = null;
    target.mTitleView = null;
    target.mInfoTitle = null;
    target.mTimeView = null;
    target.mEnterView = null;

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from these views after unbinding.
    ticketEnterView.setOnClickListener(null);
    ticketEnterView = null;
    userView.setOnClickListener(null);
    userView = null;

    this.target = null;
  }
}
