package com.minefen.innersect.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.minefen.innersect.R;

/**
 * The unread marker: a red dot in the top right corner of the view it backs (at most 4dp in
 * radius, smaller on a smaller view).
 */
public class RedPointDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    public RedPointDrawable(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.red_point));
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float r = Math.min(radius, Math.min(bounds.width(), bounds.height()) / 2f);
        canvas.drawCircle(bounds.right - r, bounds.top + r, r, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
