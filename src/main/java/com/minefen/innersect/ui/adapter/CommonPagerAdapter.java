/*
 * ViewPager adapter that builds each page from its item with a supplied factory, adds it to the
 * container and removes it on destroy. getItemPosition decides what notifyDataSetChanged does to
 * existing pages: with refreshAll each one is dropped and rebuilt through the factory. Otherwise
 * existing pages stay as they are and only new positions are built.
 */
package com.minefen.innersect.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages made by a factory, one per item. With refreshAll, a data change rebuilds every page.
 */
public class CommonPagerAdapter<T> extends PagerAdapter {

    public interface Factory<T> {
        View create(ViewGroup container, T content);
    }

    private final List<T> mContent = new ArrayList<>();
    private final boolean refreshAll;
    private final Factory<T> factory;

    public CommonPagerAdapter(boolean refreshAll, Factory<T> factory) {
        this.refreshAll = refreshAll;
        this.factory = factory;
    }

    public void addItems(List<T> items) {
        mContent.addAll(items);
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
    public Object instantiateItem(ViewGroup container, int position) {
        View view = factory.create(container, mContent.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager destroy and re-create the page; POSITION_UNCHANGED keeps
        // it.
        return refreshAll ? POSITION_NONE : POSITION_UNCHANGED;
    }
}
