/*
 * Runs a three-reel spinning effect. Tapping start plays three integer animators together; each
 * scrolls one reel view upward and wraps its offset every 200dp, so the reel looks like an endless
 * strip. The reels run for 9, 10 and 12 seconds under a shared decelerating curve, so they stop
 * one after another. The animator set is built on the first tap and started again on later taps.
 */
package com.minefen.innersect.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.minefen.innersect.R;
import com.minefen.innersect.utils.Util;

public class WheelActivity extends AppCompatActivity {
    @BindView(R.id.wheel_first)
    View mWheelView1;

    @BindView(R.id.wheel_second)
    View mWheelView2;

    @BindView(R.id.wheel_third)
    View mWheelView3;

    AnimatorSet mAnimatorSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wheel_view);
        ButterKnife.bind(this);
        // The first reel starts 50dp up, and the first animation frame sets it back to 0.
        mWheelView1.setTranslationY(- Util.dip2px(50));
    }

    @OnClick(R.id.start)
    public void start() {
        // Each reel travels ten times this height. Java's remainder keeps the sign of the negative
        // value, so offsets stay in (-height, 0]. With height 400px, a value of -900 gives -100,
        // and the final value -4000 gives 0, so every reel ends where it began.
        int height = Util.dip2px(200);
        if (mAnimatorSet == null) {
            ValueAnimator animator1 = ValueAnimator.ofInt(0, - height * 10);
            animator1.setDuration(9000);
            animator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    mWheelView1.setTranslationY(value % height);
                }
            });

            ValueAnimator animator2 = ValueAnimator.ofInt(0, -  height * 10);
            animator2.setDuration(10000);
            animator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    mWheelView2.setTranslationY(value % height);
                }
            });

            ValueAnimator animator3 = ValueAnimator.ofInt(0, - height * 10);

            animator3.setDuration(12000);
            animator3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int value = (int) animation.getAnimatedValue();
                    mWheelView3.setTranslationY(value % height);
                }
            });

            mAnimatorSet = new AnimatorSet();
            mAnimatorSet.playTogether(animator1, animator2, animator3);
            // When set on the AnimatorSet, the interpolator is applied to all three children, so
            // each one slows toward its own end.
            mAnimatorSet.setInterpolator(new DecelerateInterpolator(2));
        }
        // Later taps reuse the same set, so height and the listeners keep the values from the
        // first tap.
        mAnimatorSet.start();
    }
}
