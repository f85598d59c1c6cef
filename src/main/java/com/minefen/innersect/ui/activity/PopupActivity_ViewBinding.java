/*
 * Wires a PopupActivity to its layout. The constructor looks up eleven required views under a root
 * view, stores them in the activity's fields, and attaches debounced click listeners to the back
 * and cart views, which call back() and openCart(). Those two views are also kept in this object's
 * own fields so that unbind() can detach their listeners later. unbind() may run only once after
 * construction: it clears the activity's view fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.minefen.innersect.R;

public class PopupActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind(); a null value marks the bindings as already
     * cleared.
     */
    private PopupActivity target;

    /**
     * Holds the back view so its click listener can be removed in unbind(); the next field does
     * the same for the cart view.
     */
    private View view2131296319;
    private View view2131296916;

    @UiThread
    public PopupActivity_ViewBinding(PopupActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's window, and the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PopupActivity_ViewBinding(final PopupActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing under source, and the AsType form also fails if
        // the view is not of the given class; the quoted string names the field in that error.
        target.mDayView = Utils.findRequiredViewAsType(source, R.id.day_view, "field 'mDayView'", TextView.class);
        target.mHourView = Utils.findRequiredViewAsType(source, R.id.hour_view, "field 'mHourView'", TextView.class);
        target.mMinuteView = Utils.findRequiredViewAsType(source, R.id.minute_view, "field 'mMinuteView'", TextView.class);
        target.mSecondView = Utils.findRequiredViewAsType(source, R.id.second_view, "field 'mSecondView'", TextView.class);
        target.mTopImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'mTopImage'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        // mTopBar is bound as a plain View, so its class is not checked.
        target.mTopBar = Utils.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
        target.mCartSizeView = Utils.findRequiredViewAsType(source, R.id.shop_cart_size, "field 'mCartSizeView'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.back_view, "method 'back'");
        view2131296319 = view;
        // The debouncing listener ignores repeat clicks that arrive before it is re-enabled, so
        // one quick double tap does not run back() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_cart, "method 'openCart'");
        view2131296916 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openCart();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PopupActivity target = this.target;
        // Copying target to a local and nulling the field first makes a second unbind() fail fast
        // instead of clearing an already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDayView = null;
        target.mHourView = null;
        target.mMinuteView = null;
        target.mSecondView = null;
        target.mTopImage = null;
        target.mRecyclerView = null;
        target.mTitleView = null;
        target.mScrollView = null;
        target.mTopBar = null;
        target.mCartSizeView = null;
        target.mRefreshLayout = null;

        // Each listener is removed before its view reference is dropped, so the view no longer
        // holds an anonymous listener that captures the activity.
        view2131296319.setOnClickListener(null);
        view2131296319 = null;
        view2131296916.setOnClickListener(null);
        view2131296916 = null;
    }
}
