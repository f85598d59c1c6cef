/*
 * Builds ViewPager pages as FlexboxLayout grids of square image tiles, one page per group of
 * CommonData. The type given at construction picks the layout: type 1 shows page 0 as a 2-wide
 * grid of up to four flip tiles and later pages as 4-wide grids of up to 16 titled tiles, while
 * any other type lays out each page by its count, one or two per row. Page 0's tiles are kept in
 * mViewHolder so rotation can flip them one per second, and reset puts them back. Tiles open
 * InfoDetailActivity on click, and stopRotation ends the timer early.
 */
package com.minefen.innersect.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.flexbox.FlexboxLayout;
import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.CommonData;
import com.minefen.innersect.ui.activity.InfoDetailActivity;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BrandPagerAdapter extends PagerAdapter {

    /**
     * Total horizontal inset, 16dp in pixels, taken off the window width before it is divided into
     * tiles.
     */
    private int padding;
    private List<List<CommonData>> mContent;
    int mType;

    /**
     * Holders of page 0's tiles for type 1, indexed by tile position; slots stay null until that
     * page is built.
     */
    ViewHolder[] mViewHolder;
    /**
     * Index of the next tile rotation will flip; reset sets it back to 0.
     */
    private volatile int mIndex = 0;
    /**
     * Kept so the tick callback and stopRotation can end the timer.
     */
    Subscription mSubscription;

    public BrandPagerAdapter(int type) {
        mType = type;
        mContent = new ArrayList<>();
        padding = Util.dip2px(16);
        mViewHolder = new ViewHolder[4];
    }

    @Override
    public int getCount() {
        return mContent.size();
    }

    /**
     * Ticks start at once, then come every second, and flip one tile per tick in order. While the
     * first slot is still null it is retried on the next tick without advancing, so flipping waits
     * until page 0 is built. After page 0's last flip tile (the fourth at most), or at once for a
     * type other than 1, the subscription ends itself.
     */
    public void rotation() {
        mSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // With mIndex 0 and an empty slot the tick does nothing; with mIndex 2 and
                        // slot 2 still null, as when page 0 had only two tiles, the else branch
                        // ends the timer.
                        if (mType == 1 && mIndex < mViewHolder.length && (mIndex == 0 || mViewHolder[mIndex] != null)) {
                            if (mViewHolder[mIndex] != null) {
                                mViewHolder[mIndex].rotation();
                                mIndex++;
                            }
                        } else
                            mSubscription.unsubscribe();
                    }
                });
    }

    public void stopRotation() {
        // Null until rotation has been called once.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Shows the holder image and hides the brand image on every built tile, turned face-on again.
     * It also restarts the flip sequence at the first tile.
     */
    public void reset() {
        mIndex = 0;
        for (int i = 0; i < mViewHolder.length; i++) {
            if (mViewHolder[i] != null) {
                mViewHolder[i].holderView.setVisibility(View.VISIBLE);
                mViewHolder[i].brandView.setVisibility(View.GONE);
                // Clearing rotationY undoes the 180 degrees a flip leaves on the tile.
                mViewHolder[i].itemView.setRotationY(0f);
            }
        }
    }

    public void addItems(List<List<CommonData>> content) {
        // A null or empty list leaves the pages unchanged.
        if (content != null && !content.isEmpty()) {
            mContent.clear();
            mContent.addAll(content);
            notifyDataSetChanged();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page's root view itself as the key object, so identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * span is the number of tiles per row and count is the number of tiles to add. The tile side
     * is (window width - 16dp) / span. For example, a 1080px window at density 3 gives (1080 - 48)
     * / 2 = 516px. On page 0 each tile is stored in mViewHolder, so count there must not exceed 4.
     */
    private void fillBrandView(final Context context, ViewGroup parentView, int span, int position, int count) {
        int w = Util.getWindowWidth() - padding;
        int w1 = w / span;
        for (int i = 0; i < count; i++) {
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(w1, w1);
            final CommonData data = mContent.get(position).get(i);
            View view;
            // Page 0 tiles are flip tiles and each gets a holder; other pages use a titled tile
            // with a logo placeholder.
            if (position == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.brand_item, null);
                // Rebuilding page 0 replaces the holders at the same indexes, so rotation and
                // reset act on the newest views.
                mViewHolder[i] = new ViewHolder(view);
                Glide.with(context).load(data.url)
                        .placeholder(new ColorDrawable(Color.WHITE))
                        .crossFade()
                        .into(mViewHolder[i].brandView);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.grid_view_item1, null);
                ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
                TextView titleView = (TextView) view.findViewById(R.id.title_view);
                titleView.setText(mContent.get(position).get(i).name);
                Glide.with(context).load(mContent.get(position).get(i).url)
                        .placeholder(R.mipmap.white_logo)
                        .crossFade()
                        .into(imageView);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tile opens details only when its url is longer than four characters and
                    // its id is positive; data is captured per tile so each listener keeps its own
                    // item.
                    if (data.url != null && data.url.length() > 4 && data.id > 0) {
                        Intent intent = new Intent(context, InfoDetailActivity.class);
                        intent.putExtra("info_id", data.id);
                        context.startActivity(intent);
                    }
                }
            });
            parentView.addView(view, params);
        }
    }

    /**
     * Same sizing as fillBrandView, but every page uses one image-only layout and the click check
     * has no id condition.
     */
    private void fillView(final Context context, ViewGroup parentView, int span, int position, int count) {
        int w = Util.getWindowWidth() - padding;
        int w1 = w / span;
        for (int i = 0; i < count; i++) {
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(w1, w1);
            final CommonData data = mContent.get(position).get(i);
            View view = LayoutInflater.from(context).inflate(R.layout.grid_view_item2, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.url != null && data.url.length() > 4) {
                        Intent intent = new Intent(context, InfoDetailActivity.class);
                        intent.putExtra("info_id", data.id);
                        context.startActivity(intent);
                    }
                }
            });
            ImageView imageView = (ImageView) view.findViewById(R.id.image_view);
            loadImage(context, mContent.get(position).get(i).url, imageView);
            parentView.addView(view, params);
        }
    }

    private void loadImage(Context context, String picUrl, ImageView imageView) {
        // A url ending in .gif loads as a GIF with its source cached on disk and no animation; any
        // other url, null included, loads as a still image with a crossfade and no memory caching.
        if (picUrl != null && picUrl.endsWith(".gif")) {
            Glide
                    .with(context)
                    .load(picUrl)
                    .asGif()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.white_logo)
                    .into(imageView);
        } else {
            Glide
                    .with(context)
                    .load(picUrl)
                    .crossFade()
                    .skipMemoryCache(true)
                    .placeholder(R.mipmap.white_logo)
                    .into(imageView);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        // The page is inflated without a parent and then added to the container by hand, since a
        // PagerAdapter must add its own views.
        View rootView = LayoutInflater.from(context).inflate(R.layout.viewpager_flexlayout, null);
        FlexboxLayout flexLayout = (FlexboxLayout) rootView.findViewById(R.id.flex_layout);
        container.addView(rootView);
        if (mType == 1) {
            if (position == 0) {
                // Page 0 holds at most four tiles, matching mViewHolder's four slots.
                int count = Math.min(mContent.get(position).size(), 4);
                fillBrandView(context, flexLayout, 2, position, count);
            } else {
                int count = Math.min(mContent.get(position).size(), 16);
                fillBrandView(context, flexLayout, 4, position, count);
            }
        } else {
            int count = mContent.get(position).size();
            // Span is the count clamped to 1..2: one item fills the width, two or more sit two per
            // row, and an empty group still gets 1, avoiding a division by zero in fillView.
            int span = Math.max(1, Math.min(count, 2));
            fillView(context, flexLayout, span, position, count);
        }
        return rootView;
    }

    /**
     * Holds a flip tile's root view and its two stacked images: holderView shown before the flip
     * and brandView after.
     */
    public static class ViewHolder {
        View itemView;
        public ImageView brandView;
        public ImageView holderView;

        ViewHolder(View itemView) {
            this.itemView = itemView;
            brandView = (ImageView) itemView.findViewById(R.id.image_view);
            holderView = (ImageView) itemView.findViewById(R.id.holder_view);
        }

        /**
         * Turns the tile edge-on, swaps the images at 90 degrees while the face is hidden, then
         * turns on to 180; brandView is pre-rotated 180 so it reads the right way round when the
         * tile faces back.
         */
        void rotation() {
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(itemView, "rotationY", 0f, 90f);
            animator1.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    holderView.setVisibility(View.INVISIBLE);
                    brandView.setRotationY(180f);
                    brandView.setVisibility(View.VISIBLE);
                }
            });
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(itemView, "rotationY", 90f, 180f);
            animator2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                }
            });
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(animator1, animator2);
            // AnimatorSet.setDuration applies to each child, so each half takes 500ms and a whole
            // flip lasts a second, the same as the tick interval.
            animatorSet.setDuration(500);
            animatorSet.start();
        }
    }
}
