/*
 * Stand-in for the flexbox library's FlexboxLayoutManager (the served flexbox is AndroidX only),
 * for the support RecyclerView: lays the items out left to right in rows, wrapping to a new row
 * when the next item does not fit (FlexWrap.WRAP; otherwise one row), rows aligned to the start;
 * the space left in a row goes to its items by their flexGrow (FlexDirection.ROW and
 * JustifyContent.FLEX_START are the only values there are here). Scrolls vertically; a
 * wrap_content RecyclerView takes the rows' height.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Starts without wrapping, unlike the library's FlexboxLayoutManager(Context), which defaults
     * to FlexWrap.WRAP.
     */
    private int flexWrap = FlexWrap.NOWRAP;
    private int scrollY;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    /**
     * Ignores the direction; the library also lays items out in columns and in reversed order.
     */
    public void setFlexDirection(int flexDirection) {
    }

    /**
     * Ignores the value; the library can also center, end-align or space out each row.
     */
    public void setJustifyContent(int justifyContent) {
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int max = getWidth() - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop();
        List<View> row = new ArrayList<>();
        int used = 0;
        // Every item is added and laid out at once, on screen or not; the library's manager
        // recycles items outside the visible area.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = outerWidth(child);
            if (flexWrap == FlexWrap.WRAP && !row.isEmpty() && used + w > max) {
                y += layoutRow(row, max - used, y);
                row.clear();
                used = 0;
            }
            row.add(child);
            used += w;
        }
        if (!row.isEmpty()) {
            y += layoutRow(row, max - used, y);
        }
        contentHeight = y + getPaddingBottom();
        scrollY = Math.max(0, Math.min(scrollY, contentHeight - getHeight()));
        offsetChildrenVertical(-scrollY);
    }

    /** Grows the row's items into the free space, places them at top y and returns the row's height. */
    private int layoutRow(List<View> row, int free, int y) {
        float grow = 0;
        for (View child : row) {
            grow += ((LayoutParams) child.getLayoutParams()).flexGrow;
        }
        int x = getPaddingLeft();
        int height = 0;
        for (View child : row) {
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Items only grow here: an overflowing row is not shrunk, though the library shrinks
            // items by flexShrink, which is 1 by default.
            if (free > 0 && lp.flexGrow > 0) {
                int width = child.getMeasuredWidth() + (int) (free * lp.flexGrow / grow);
                child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
            }
            int w = outerWidth(child);
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            height = Math.max(height, h);
        }
        return height;
    }

    private int outerWidth(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int to = Math.max(0, Math.min(scrollY + dy, contentHeight - getHeight()));
        int moved = to - scrollY;
        scrollY = to;
        offsetChildrenVertical(-moved);
        return moved;
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return lp instanceof ViewGroup.MarginLayoutParams
                ? new LayoutParams((ViewGroup.MarginLayoutParams) lp) : new LayoutParams(lp);
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        private float flexGrow;

        LayoutParams(int width, int height) {
            super(width, height);
        }

        LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public void setFlexGrow(float flexGrow) {
            this.flexGrow = flexGrow;
        }
    }
}
