/*
 * Stand-in for the TwinklingRefreshLayout library (not served in a form that fits): a layout
 * around one scrolling child. Pulling down while the child is at its top, past the header's
 * height, refreshes; pulling up while it is at its bottom loads more, unless load-more is off.
 * Each lasts until finishRefreshing() / finishLoadmore().
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private final int touchSlop;
    private final int threshold;
    private IHeaderView headerView;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        View view = header.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, threshold, Gravity.TOP));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.reset();
            headerView.getView().setVisibility(GONE);
        }
        // The content jumps back at once, where the library animates the header closing.
        getContent().setTranslationY(0);
    }

    public void finishLoadmore() {
        loadingMore = false;
        getContent().setTranslationY(0);
    }

    private View getContent() {
        return getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !getContent().canScrollVertically(-1)) {
                    pull = 1;
                } else if (dy < -touchSlop && enableLoadmore && !getContent().canScrollVertically(1)) {
                    pull = -1;
                }
                return pull != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pull == 0) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        float offset = pull > 0 ? Math.max(0, dy) : Math.min(0, dy);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                getContent().setTranslationY(offset / 2);
                if (pull > 0 && headerView != null) {
                    headerView.getView().setVisibility(VISIBLE);
                    headerView.onPullingDown(offset / 2 / threshold);
                }
                return true;
            case MotionEvent.ACTION_UP:
                int direction = pull;
                pull = 0;
                if (Math.abs(offset) / 2 < threshold) {
                    finishRefreshing();
                    return true;
                }
                if (direction > 0) {
                    refreshing = true;
                    getContent().setTranslationY(threshold);
                    if (headerView != null) {
                        headerView.startAnim();
                    }
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                } else {
                    // The content stays where the pull left it and no footer appears, whereas the
                    // library shows its bottom view while loading more.
                    loadingMore = true;
                    if (listener != null) {
                        listener.onLoadMore(this);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                pull = 0;
                finishRefreshing();
                return true;
        }
        return true;
    }
}
