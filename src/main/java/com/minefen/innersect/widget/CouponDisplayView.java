/*
 * Clips a LinearLayout so that quarter-circle notches are cut out of two of its corners, giving a
 * coupon edge. The radius and the side come from XML attributes read once in the constructor. draw
 * rebuilds the clip path from the current width and height on every call, then lets the normal
 * drawing run inside it, so background and children are all clipped.
 */
package com.minefen.innersect.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.minefen.innersect.R;

/**
 * 注释：优惠券钥匙扣圆形切角
 */
public class CouponDisplayView extends LinearLayout {
    /**
     * Notch radius in pixels, used directly as path coordinates; 32 unless the radius attribute is
     * set.
     */
    private int radius = 32;
    private int direction = TOP;

    public static final int TOP = 0;
    public static final int BOTTOM = 1;
    public static final int LEFT = 2;
    public static final int RIGHT = 3;

    public CouponDisplayView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initParams(context, attrs);
    }

    private void initParams(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CouponDisplayView);
        if (array != null) {
            // getInt reads plain integers, so the XML values are pixels and the side numbers TOP
            // to RIGHT.
            radius = array.getInt(R.styleable.CouponDisplayView_radius, 32);
            direction = array.getInt(R.styleable.CouponDisplayView_direction, TOP);
            array.recycle();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // A new Path each time keeps the notches matched to the size the view has now.
        Path path = new Path();
        switch (direction) {
            case TOP:
                // For TOP, an arc on the circle centred at the top-left corner runs from (radius,
                // 0) down to (0, radius); the path then follows the left, bottom and right edges
                // and closes along the top.
                path.arcTo(new RectF(-radius, -radius, radius, radius), 0, 90);
                path.lineTo(0, getHeight());
                path.lineTo(getWidth(), getHeight());
                path.lineTo(getWidth(), 0);
                // Arc on the circle centred at the top-right corner, from (width, radius) to
                // (width - radius, 0); with radius 32 and width 300 the top edge is kept only from
                // x 32 to x 268.
                path.arcTo(new RectF(getWidth() - radius, -radius, getWidth() + radius, radius), 90, 90);
                break;
            case BOTTOM:
                path.addArc(new RectF(-radius + getWidth(), -radius + getHeight(), radius + getWidth(), radius + getHeight()), 180, 90);
                path.lineTo(getWidth(), 0);
                path.lineTo(0, 0);
                path.lineTo(0, getHeight());
                path.addArc(new RectF(-radius, -radius + getHeight(), radius, radius + getHeight()), 270, 360);
                break;
            case LEFT:
                // For LEFT the arcs use circles centred at the bottom-left and top-left corners,
                // so the two notches sit on the left edge.
                path.arcTo(new RectF(-radius, -radius + getHeight(), radius, radius + getHeight()), 270, 90);
                path.lineTo(getWidth(), getHeight());
                path.lineTo(getWidth(), 0);
                path.lineTo(0, 0);
                path.arcTo(new RectF(-radius, -radius, radius, radius), 0, 90);
                break;
            case RIGHT:
                // For RIGHT the arcs use circles centred at the bottom-right and top-right
                // corners, so the notches sit on the right edge.
                path.arcTo(new RectF(-radius + getWidth(), -radius + getHeight(), radius + getWidth(), radius + getHeight()), 180, 90);
                path.lineTo(getWidth(), 0);
                path.arcTo(new RectF(-radius + getWidth(), -radius, radius + getWidth(), radius), 90, 90);
                path.lineTo(0, 0);
                path.lineTo(0, getHeight());
                break;
        }
        path.close();
        // The draw filter adds anti-aliasing and bitmap filtering to what the canvas draws.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Clipping has to happen before super.draw so the background and every child are drawn
        // inside the path.
        canvas.clipPath(path);
        super.draw(canvas);
    }
}
