/*
 * A horizontal row of three TextViews (minus, count, plus) that steps a quantity kept between 1
 * and mMaxQuantity. Clicks go through onClick, which rejects steps that leave that range, stores
 * the value, refreshes the row, then tells the listener. setQuantity and setMaxQuantity only
 * refresh the row and never call the listener.
 */
package com.minefen.innersect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "-", count, "+" stepper between 1 and the max quantity; each step goes to the listener.
 */
public class QuantityView extends LinearLayout implements View.OnClickListener {
    private final TextView mMinusView;
    private final TextView mCountView;
    private final TextView mPlusView;
    private int mQuantity = 1;
    private int mMaxQuantity = Integer.MAX_VALUE;
    private OnQuantityChangeListener mListener;

    public interface OnQuantityChangeListener {
        void onQuantityChange(int quantity);
    }

    public QuantityView(Context context) {
        this(context, null);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mMinusView = addText("-");
        mCountView = addText("1");
        mPlusView = addText("+");
        mMinusView.setOnClickListener(this);
        mPlusView.setOnClickListener(this);
    }

    /**
     * Appends the view, so the call order in the constructor fixes the left-to-right order; each
     * view is at least 32dp wide.
     */
    private TextView addText(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        addView(view);
        return view;
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        mListener = listener;
    }

    public int getQuantity() {
        return mQuantity;
    }

    /**
     * Not clamped to the range; it only shows the value, enabling minus above 1 and plus below the
     * maximum.
     */
    public void setQuantity(int quantity) {
        mQuantity = quantity;
        update();
    }

    public void setMaxQuantity(int maxQuantity) {
        mMaxQuantity = maxQuantity;
        update();
    }

    private void update() {
        mCountView.setText(String.valueOf(mQuantity));
        mMinusView.setEnabled(mQuantity > 1);
        mPlusView.setEnabled(mQuantity < mMaxQuantity);
    }

    @Override
    public void onClick(View v) {
        // Any view other than plus counts as minus, and only these two views have this listener.
        int quantity = mQuantity + (v == mPlusView ? 1 : -1);
        // At 1, minus gives 0 and returns without calling the listener; with a maximum of 5, plus
        // at 5 gives 6 and also returns.
        if (quantity < 1 || quantity > mMaxQuantity) {
            return;
        }
        setQuantity(quantity);
        if (mListener != null) {
            mListener.onQuantityChange(quantity);
        }
    }
}
