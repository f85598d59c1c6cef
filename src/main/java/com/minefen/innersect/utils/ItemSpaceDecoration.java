/*
 * Sets fixed RecyclerView item spacing on all four sides, with a separate top and left for the
 * item at position 0. Constructors chain so firstTop defaults to 0 and firstLeft defaults to
 * leftSpace. Arguments come in the order top, bottom, left, right, not the field order.
 */
package com.minefen.innersect.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private int topSpace;
    private int leftSpace;
    private int rightSpace;
    private int bottomSpace;
    private int firstTop;
    private int firstLeft;

    public ItemSpaceDecoration(int topSpace, int bottomSpace, int leftSpace, int rightSpace) {
        this(topSpace, bottomSpace, leftSpace, rightSpace, 0);
    }

    public ItemSpaceDecoration(int topSpace, int bottomSpace, int leftSpace, int rightSpace, int firstTop) {
        this(topSpace, bottomSpace, leftSpace, rightSpace, firstTop, leftSpace);
    }

    public ItemSpaceDecoration(int topSpace, int bottomSpace, int leftSpace, int rightSpace, int firstTop, int firstLeft) {
        this.topSpace = topSpace;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.bottomSpace = bottomSpace;
        this.firstTop = firstTop;
        this.firstLeft = firstLeft;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = leftSpace;
        outRect.right = rightSpace;
        outRect.bottom = bottomSpace;
        outRect.top = topSpace;
        // Only position 0 gets the first-item values; for example, (8, 8, 16, 16, 24) gives that
        // item top 24 and left 16, and all others top 8.
        if(parent.getChildPosition(view) == 0){
            outRect.top = firstTop;
            outRect.left = firstLeft;
        }
    }
}
