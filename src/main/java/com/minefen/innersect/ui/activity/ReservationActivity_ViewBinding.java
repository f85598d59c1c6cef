/*
 * Binds ReservationActivity's layout directly, without a parent binding. The constructor fills
 * eighteen view fields, from two pagers and the step titles to the share panel and the refresh
 * layout, and connects four click targets to reserve(), back(), share() and open(). Each click
 * target is kept in its own field so unbind() can detach its listener. The constructor must run
 * before unbind(), which may run only once: it nulls the activity's fields and removes the four
 * listeners, and a second call throws IllegalStateException.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.minefen.innersect.R;

public class ReservationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind(); unbind() relies on this to detect a
     * repeated call.
     */
    private ReservationActivity target;

    /**
     * The four View fields each keep one click target so its listener can be detached later; the
     * constructor sets which view each one holds.
     */
    private View view2131296909;
    private View view2131296319;
    private View view2131296831;
    private View view2131296829;

    @UiThread
    public ReservationActivity_ViewBinding(ReservationActivity target) {
        // Takes the decor view as the root, so all ids are searched across the whole window and
        // the content view must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReservationActivity_ViewBinding(final ReservationActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required, so a missing id, or a view that is not of the named class,
        // throws during construction with the quoted field name in the message.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mMorePager = Utils.findRequiredViewAsType(source, R.id.more_pager, "field 'mMorePager'", ViewPager.class);
        target.mLocationView = Utils.findRequiredViewAsType(source, R.id.location_view, "field 'mLocationView'", TextView.class);
        target.mRuleView = Utils.findRequiredViewAsType(source, R.id.rule_view, "field 'mRuleView'", TextView.class);
        target.mStep1Title = Utils.findRequiredViewAsType(source, R.id.step1_title, "field 'mStep1Title'", TextView.class);
        target.mStep2Title = Utils.findRequiredViewAsType(source, R.id.step2_title, "field 'mStep2Title'", TextView.class);
        target.mStep3Title = Utils.findRequiredViewAsType(source, R.id.step3_title, "field 'mStep3Title'", TextView.class);
        target.mStep2SubTitle = Utils.findRequiredViewAsType(source, R.id.step2_subtitle, "field 'mStep2SubTitle'", TextView.class);
        target.mStepAction = Utils.findRequiredViewAsType(source, R.id.step1_action, "field 'mStepAction'", TextView.class);
        target.mStep3SubTitle = Utils.findRequiredViewAsType(source, R.id.step3_subtitle, "field 'mStep3SubTitle'", TextView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
        // reserve_view is both the mReserveView field and the reserve() trigger, so it is looked
        // up once and cast to TextView for the field, and the same View gets the listener.
        view = Utils.findRequiredView(source, R.id.reserve_view, "field 'mReserveView' and method 'reserve'");
        target.mReserveView = Utils.castView(view, R.id.reserve_view, "field 'mReserveView'", TextView.class);
        view2131296831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.reserve();
            }
        });
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.location_container, "field 'mContainer'", LinearLayout.class);
        // mShareLayout is kept as a plain View, so its class is not checked.
        target.mShareLayout = Utils.findRequiredView(source, R.id.share_layout, "field 'mShareLayout'");
        target.mShareTitle = Utils.findRequiredViewAsType(source, R.id.share_title, "field 'mShareTitle'", TextView.class);
        target.mShareTime = Utils.findRequiredViewAsType(source, R.id.share_time, "field 'mShareTime'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_view, "method 'back'");
        view2131296319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // share_view and register_view have no activity fields; they are bound only so their
        // clicks reach share() and open().
        view = Utils.findRequiredView(source, R.id.share_view, "method 'share'");
        view2131296909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        view = Utils.findRequiredView(source, R.id.register_view, "method 'open'");
        view2131296829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.open();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReservationActivity target = this.target;
        // Nulling target before clearing anything makes a second call throw right away.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mMorePager = null;
        target.mLocationView = null;
        target.mRuleView = null;
        target.mStep1Title = null;
        target.mStep2Title = null;
        target.mStep3Title = null;
        target.mStep2SubTitle = null;
        target.mStepAction = null;
        target.mStep3SubTitle = null;
        target.mTitleView = null;
        target.mReserveView = null;
        target.mContainer = null;
        target.mShareLayout = null;
        target.mShareTitle = null;
        target.mShareTime = null;
        target.mImageView = null;
        target.mRefreshLayout = null;

        // Each listener is cleared before its view reference is dropped, so the views stop holding
        // listeners that capture the activity.
        view2131296831.setOnClickListener(null);
        view2131296831 = null;
        view2131296319.setOnClickListener(null);
        view2131296319 = null;
        view2131296909.setOnClickListener(null);
        view2131296909 = null;
        view2131296829.setOnClickListener(null);
        view2131296829 = null;
    }
}
