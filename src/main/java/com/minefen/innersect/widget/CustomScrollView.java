/*
 * Passes the new vertical scroll position, in pixels from the top, to a single listener on every
 * scroll change, after ScrollView has handled the change.
 */
package com.minefen.innersect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells its listener how far it has scrolled.
 */
public class CustomScrollView extends ScrollView {
    private OnScrollListener mListener;

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            // t is the absolute offset, not the change since oldt.
            mListener.onScroll(t);
        }
    }
}
