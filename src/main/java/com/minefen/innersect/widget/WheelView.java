package com.minefen.innersect.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.minefen.innersect.utils.Util;

/**
 * A slot-machine reel: the letters V, L, O, N, E repeat down it, one every 50dp. startScroll turns
 * it by a distance in pixels over a time, slowing down to a stop.
 */
public class WheelView extends View {
    private static final String ITEMS = "VLONE";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    /**
     * Pixels turned so far; the item at the centre line is offset / item height (mod 5).
     */
    private float mOffset;
    private ValueAnimator mAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = Util.dip2px(50);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(mItemHeight * 0.6f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setFakeBoldText(true);
    }

    public void startScroll(int distance, int duration) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, mOffset + distance);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new DecelerateInterpolator(2));
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    /**
     * The index (0-4) of the item nearest the centre line.
     */
    public int getCurrentItem() {
        return Math.round(mOffset / mItemHeight) % ITEMS.length();
    }

    /**
     * The distance that stops the reel with item at the centre line after the given full turns.
     */
    public int distanceTo(int item, int turns) {
        int count = ITEMS.length();
        int current = Math.round(mOffset / mItemHeight);
        int steps = ((item - current) % count + count) % count + turns * count;
        return Math.round((current + steps) * mItemHeight - mOffset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getHeight() / 2f;
        float baseline = -(mPaint.ascent() + mPaint.descent()) / 2;
        int first = (int) Math.floor((mOffset - centre) / mItemHeight);
        int last = (int) Math.ceil((mOffset + centre) / mItemHeight);
        for (int i = first; i <= last; i++) {
            float y = centre + i * mItemHeight - mOffset;
            int index = (i % ITEMS.length() + ITEMS.length()) % ITEMS.length();
            canvas.drawText(ITEMS.substring(index, index + 1), getWidth() / 2f, y + baseline, mPaint);
        }
    }
}
