package com.minefen.innersect.ui.adapter.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a GridLayoutManager list (span sizes respected): the vertical
 * offset between rows, the horizontal one between columns; optionally also at the outer edges and
 * after the last row.
 */
public class GridOffsetsItemDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private int mVerticalItemOffsets;
    private int mHorizontalItemOffsets;
    private boolean mOffsetEdge;
    private boolean mOffsetLast;

    /**
     * @param orientation the layout's orientation: GridLayoutManager.VERTICAL (1) or HORIZONTAL (0)
     */
    public GridOffsetsItemDecoration(int orientation) {
        mOrientation = orientation;
    }

    public void setVerticalItemOffsets(int offsets) {
        mVerticalItemOffsets = offsets;
    }

    public void setHorizontalItemOffsets(int offsets) {
        mHorizontalItemOffsets = offsets;
    }

    public void setOffsetEdge(boolean offsetEdge) {
        mOffsetEdge = offsetEdge;
    }

    public void setOffsetLast(boolean offsetLast) {
        mOffsetLast = offsetLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        int spanCount = layoutManager.getSpanCount();
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        int spanEnd = spanIndex + lookup.getSpanSize(position);
        int group = lookup.getSpanGroupIndex(position, spanCount);
        int lastGroup = lookup.getSpanGroupIndex(state.getItemCount() - 1, spanCount);

        boolean vertical = mOrientation == GridLayoutManager.VERTICAL;
        int across = vertical ? mHorizontalItemOffsets : mVerticalItemOffsets;
        int along = vertical ? mVerticalItemOffsets : mHorizontalItemOffsets;
        // Each cell takes its share of the gaps so that all cells keep the same size.
        int start;
        int end;
        if (mOffsetEdge) {
            start = across - spanIndex * across / spanCount;
            end = spanEnd * across / spanCount;
        } else {
            start = spanIndex * across / spanCount;
            end = across - spanEnd * across / spanCount;
        }
        int before = mOffsetEdge && group == 0 ? along : 0;
        int after = group < lastGroup || mOffsetLast ? along : 0;
        if (vertical) {
            outRect.set(start, before, end, after);
        } else {
            outRect.set(before, start, after, end);
        }
    }
}
