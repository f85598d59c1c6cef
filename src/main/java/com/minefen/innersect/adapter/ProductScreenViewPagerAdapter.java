/*
 * Pages through a fixed list of views that are already built: each page view is added to the
 * container when requested and removed when discarded, and the view itself serves as the page key.
 */
package com.minefen.innersect.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages that are ready-made views.
 */
public class ProductScreenViewPagerAdapter extends PagerAdapter {
    private final ArrayList<View> pageList;

    public ProductScreenViewPagerAdapter(ArrayList<View> pageList) {
        this.pageList = pageList;
    }

    @Override
    public int getCount() {
        return pageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity holds because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pageList.get(position));
        return pageList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
