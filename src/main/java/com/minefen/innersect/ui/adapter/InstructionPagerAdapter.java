/*
 * ViewPager adapter that shows one centered text page per string in the vlone_instructions array,
 * read once through the application context when the adapter is created.
 */
package com.minefen.innersect.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minefen.innersect.App;
import com.minefen.innersect.R;
import com.minefen.innersect.utils.Util;

/**
 * The pop-up store's instruction pages, one text page each.
 */
public class InstructionPagerAdapter extends PagerAdapter {
    /**
     * Loaded at construction, so the page count is fixed for the adapter's life.
     */
    private final String[] mPages = App.getAppContext().getResources().getStringArray(R.array.vlone_instructions);

    @Override
    public int getCount() {
        return mPages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(container.getContext());
        page.setGravity(Gravity.CENTER);
        // Thirty dp of padding on each side, converted to pixels.
        int padding = Util.dip2px(30);
        page.setPadding(padding, padding, padding, padding);
        // With a single argument, setTextSize is in sp.
        page.setTextSize(17f);
        page.setText(mPages[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
