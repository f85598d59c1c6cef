/*
 * Spaces RecyclerView items with leftAndRight on both sides and space below each item, adding top
 * space only above the first.
 */
package com.minefen.innersect.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spaceLeftAndRigt;

    public SpaceItemDecoration(int space, int leftAndRight) {
        this.space = space;
        this.spaceLeftAndRigt = leftAndRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spaceLeftAndRigt;
        outRect.right = spaceLeftAndRigt;
        outRect.bottom = space;
        // Other items get no top offset here, so adjacent items are separated by one space rather
        // than two.
        if (parent.getChildPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
