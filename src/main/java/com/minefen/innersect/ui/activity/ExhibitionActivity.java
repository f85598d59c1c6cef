/*
 * Builds the exhibition screen from three requests that load starts together: the exhibition
 * details through ApiManager, the banner list through Api with its subscription kept, and the
 * first news page. Pull-to-refresh repeats load, while pull-up calls loadNews(false) for the next
 * page, taken from the last news item's timestamp. The ApiManager callbacks check a bound view for
 * null first, because unbinding in onDestroy clears those fields and a late answer is then
 * dropped. The video player is released on pause and gets the first chance at back presses.
 */
package com.minefen.innersect.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.mvp.model.BannerInfo;
import com.minefen.innersect.mvp.model.ExhibitionModel;
import com.minefen.innersect.mvp.model.Information;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.ui.adapter.ArtistAdapter;
import com.minefen.innersect.ui.adapter.BrandPagerAdapter;
import com.minefen.innersect.ui.adapter.InfoAdapter;
import com.minefen.innersect.utils.Util;
import com.minefen.innersect.widget.CirclePageIndicator;
import com.minefen.innersect.widget.RefreshHeader;

import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import rx.Subscription;

/**
 * The exhibition home: banner, title, time and place, the ticket entry, the video, the brand,
 * star and artist pagers and the news, ten at a time (pull up for more, down to reload all).
 * Buying a ticket and the user entry ask a logged-out user to log in first.
 */
public class ExhibitionActivity extends AppCompatActivity {
    /**
     * News page size, which is also the threshold for detecting the last page.
     */
    private static final int PAGE = 10;
    NestedScrollView mScrollView;
    CirclePageIndicator mIndicator;
    ViewPager mViewPager;
    ViewPager mBrandView;
    ViewPager mStarView;
    ViewPager mArtistView;
    CirclePageIndicator mBrandIndicator;
    CirclePageIndicator mStarIndicator;
    CirclePageIndicator mArtistIndicator;
    RecyclerView mRecyclerView;
    JCVideoPlayerStandard mVideoPlayer;
    TwinklingRefreshLayout mRefreshLayout;
    TextView mEndView;
    TextView mBrandTitle;
    TextView mStarTitle;
    TextView mArtistTitle;
    TextView mTitleView;
    TextView mInfoTitle;
    TextView mTimeView;
    ImageView mEnterView;
    BrandPagerAdapter mBrandAdapter;
    BrandPagerAdapter mStarAdapter;
    ArtistAdapter mArtistAdapter;
    InfoAdapter mInfoAdapter;
    private Unbinder unbinder;
    private Subscription bannerSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition);
        // Kept so onDestroy can clear the bound fields that the callbacks test for null.
        unbinder = ButterKnife.bind(this);
        // Brands and stars use the same pager adapter type, told apart only by this constructor
        // argument.
        mBrandAdapter = new BrandPagerAdapter(1);
        mBrandView.setAdapter(mBrandAdapter);
        mBrandIndicator.setViewPager(mBrandView);
        mStarAdapter = new BrandPagerAdapter(2);
        mStarView.setAdapter(mStarAdapter);
        mStarIndicator.setViewPager(mStarView);
        mArtistAdapter = new ArtistAdapter(getSupportFragmentManager());
        mArtistView.setAdapter(mArtistAdapter);
        mArtistIndicator.setViewPager(mArtistView);
        mInfoAdapter = new InfoAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Disabled so the news list scrolls with the outer scroll view instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mInfoAdapter);
        mRefreshLayout.setHeaderView(new RefreshHeader(this));
        // Refresh reloads everything, with news from page one; load more fetches only the next
        // news page.
        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                load();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadNews(false);
            }
        });
        load();
    }

    private void load() {
        ApiManager.getApi(2).getExhibition().enqueue(new NetCallback<ExhibitionModel>() {
            @Override
            public void onSucceed(ExhibitionModel data) {
                // mTitleView is null once unbound, so a response arriving after onDestroy is
                // ignored.
                if (mTitleView != null) {
                    showExhibition(data);
                }
            }
        });
        // Cancels a banner request still running from an earlier refresh before starting a new
        // one, so only the newest result reaches showBanner.
        if (bannerSubscription != null) {
            bannerSubscription.unsubscribe();
        }
        bannerSubscription = HttpUtil.toSubscribe(this, Api.getInstance().getBannerInfo(), new OnSubscriberListener<List<BannerInfo>>() {
            @Override
            public void onSuccess(List<BannerInfo> banners) {
                showBanner(banners);
            }
        });
        loadNews(true);
    }

    void showExhibition(ExhibitionModel data) {
        mTitleView.setText(data.title);
        mTimeView.setText(data.time + "  " + data.address);
        Util.loadImage(this, data.ticketImg, mEnterView);
        mVideoPlayer.setUp(data.video, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, data.title);
        Util.loadImage(this, data.videoImg, mVideoPlayer.thumbImageView);
        mBrandAdapter.addItems(data.brands);
        // Stopped, reset and started again in that order each time details arrive, so a refresh
        // restarts the brand rotation over the new items.
        mBrandAdapter.stopRotation();
        mBrandAdapter.reset();
        mBrandAdapter.rotation();
        mStarAdapter.addItems(data.stars);
        mArtistAdapter.addItems(data.artists);
    }

    void showBanner(final List<BannerInfo> banners) {
        // A new adapter per response, so each refresh replaces the banners instead of adding to
        // them; the indicator is attached again to follow it.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Util.loadImage(container.getContext(), banners.get(position).pic, imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mIndicator.setViewPager(mViewPager);
    }

    /**
     * The first page (refresh) or the page before the last news shown; a short page is the end.
     */
    void loadNews(final boolean refresh) {
        // Refresh starts from now; loading more starts from the last shown item's timestamp and
        // asks for the page before it.
        long time = refresh ? System.currentTimeMillis() : mInfoAdapter.getLastTimestamp();
        ApiManager.getApi(2).getExhibitionNews(time, PAGE).enqueue(new NetCallback<List<Information>>() {
            @Override
            public void onSucceed(List<Information> data) {
                // Null after unbind, so a late answer does nothing.
                if (mRefreshLayout == null) {
                    return;
                }
                if (refresh) {
                    mInfoAdapter.addItems(data);
                    mRefreshLayout.finishRefreshing();
                } else {
                    mInfoAdapter.appendItems(data);
                    mRefreshLayout.finishLoadmore();
                }
                // A full page of 10 keeps load-more on, while 4 items show the end label and turn
                // it off. When the last page holds exactly 10, one more request returns 0 and
                // reaches the end.
                boolean end = data.size() < PAGE;
                mEndView.setVisibility(end ? View.VISIBLE : View.GONE);
                mRefreshLayout.setEnableLoadmore(!end);
            }

            @Override
            public void onFailed(String msg) {
                // Ends both the refresh and the load-more indicators, whichever one started this
                // request.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefreshing();
                    mRefreshLayout.finishLoadmore();
                }
            }
        });
    }

    void buyTicket() {
        // A logged-out user is sent to login instead of the ticket list.
        Util.startActivity(this, AccountInfo.getInstance().isLogin() ? TicketListActivity.class : LoginActivity.class);
    }

    void openUser() {
        Util.startActivity(this, AccountInfo.getInstance().isLogin() ? AccountActivity.class : LoginActivity.class);
    }

    @Override
    public void onBackPressed() {
        // When the video player takes the back press itself, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all video playback whenever the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBrandAdapter.stopRotation();
        bannerSubscription.unsubscribe();
        // Unbinding comes last and clears the view fields, which the pending callbacks check
        // before touching views.
        unbinder.unbind();
    }
}
