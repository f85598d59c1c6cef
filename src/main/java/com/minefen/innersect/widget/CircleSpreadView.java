/*
 * Draws a fixed drawable stretched over the whole view, then cuts a circle centered in the view
 * out of it so whatever lies beneath shows through. setRadius stores the circle's size and
 * requests a redraw, so calling it repeatedly grows or shrinks the hole.
 */
package com.minefen.innersect.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.minefen.innersect.R;

public class CircleSpreadView extends View {
	private Paint mPaint;
	private int radius;
	private Drawable mBackground;

	public CircleSpreadView(Context context) {
		this(context, null);
	}

	public CircleSpreadView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public CircleSpreadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
		radius = 0;
	}

	public void setRadius(int radius) {
		this.radius = radius;
		invalidate();
	}

	public int getRadius() {
		return radius;
	}

	private void init() {
		mPaint = new Paint();
		mPaint.setColor(Color.BLACK);
		mPaint.setAntiAlias(true);
		mBackground = getResources().getDrawable(R.mipmap.vlone_show_bg);
	}

	@Override
	public void onDraw(Canvas canvas) {
		int hight = getHeight();
		int width = getWidth();
		// The offscreen layer makes the blend below act only on the drawable, not on what the
		// parent already drew; restoreToCount composites it back.
		int sc = canvas.saveLayer(0, 0, width, hight, null, Canvas.ALL_SAVE_FLAG);
		mBackground.setBounds(0, 0, width, hight);
		mBackground.draw(canvas);
		// SRC_OUT keeps the circle only where the layer is empty, so over opaque background pixels
		// the result is transparent.
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		// The center uses integer division, so a width of 101 gives an x of 50.
		canvas.drawCircle(width / 2, hight / 2, radius, mPaint);
		// Restore the canvas
		canvas.restoreToCount(sc);
	}
}
