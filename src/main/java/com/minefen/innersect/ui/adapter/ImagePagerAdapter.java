/*
 * ViewPager adapter that shows one center-cropped ImageView per URL, loaded through Util with a
 * placeholder. setItems replaces the whole list. Because getItemPosition always returns
 * POSITION_NONE, that change rebuilds every existing page.
 */
package com.minefen.innersect.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.minefen.innersect.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * One picture per page.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final List<String> mContent = new ArrayList<>();

    /**
     * Replaces the pictures.
     */
    public void setItems(List<String> urls) {
        // Clearing first means a repeated call replaces rather than appends; an empty list leaves
        // no pages.
        mContent.clear();
        mContent.addAll(urls);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mContent.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Pages are plain views made in code, so the view itself serves as the key that
        // isViewFromObject compares.
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Util.loadImageWithPlaceHolder(container.getContext(), mContent.get(position), imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
