/*
 * Looks up the settlement screen's views inside a source view, stores them in SettlementActivity's
 * fields and sends clicks on three of them to addAddress, selectAddress and openPayment. The base
 * binding runs first in the constructor and is released last in unbind. unbind clears every field
 * and click listener, and a second call throws IllegalStateException.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class SettlementActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Bound activity; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private SettlementActivity target;

    /**
     * The three view fields keep the clickable views so unbind can detach their listeners.
     */
    private View view2131296292;

    private View view2131296296;

    private View view2131296285;

    @UiThread
    public SettlementActivity_ViewBinding(SettlementActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
        // The base activity's views are bound before this screen's, and unbind reverses that
        // order.
        super(target, source);

        this.target = target;

        View view;
        // Each Butterknife lookup throws if the id is missing from source, with the quoted text
        // naming the field in the error; the AsType form also checks the view's class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'mNameView'", TextView.class);
        target.mTelView = Utils.findRequiredViewAsType(source, R.id.tel_view, "field 'mTelView'", TextView.class);
        target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'mAddressView'", TextView.class);
        // A view that is both a field and a click target is looked up once and reused for both.
        view = Utils.findRequiredView(source, R.id.add_address, "field 'mAddAddressView' and method 'addAddress'");
        target.mAddAddressView = view;
        view2131296292 = view;
        // Butterknife's debouncing listener drops rapid repeat clicks before calling the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.address_container, "field 'mAddressContainer' and method 'selectAddress'");
        target.mAddressContainer = view;
        view2131296296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAddress();
            }
        });
        target.mPriceView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'mPriceView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.action_view, "field 'mActionView' and method 'openPayment'");
        target.mActionView = view;
        view2131296285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openPayment();
            }
        });
        target.mShopView = Utils.findRequiredViewAsType(source, R.id.shop_view, "field 'mShopView'", TextView.class);
        target.mLoacationView = Utils.findRequiredViewAsType(source, R.id.location_view, "field 'mLoacationView'", TextView.class);
        // Bound as a plain View, so no class check is made.
        target.mShopLayout = Utils.findRequiredView(source, R.id.shop_layout, "field 'mShopLayout'");
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        SettlementActivity target = this.target;
        // A second unbind finds target null and fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.mNameView = null;
        target.mTelView = null;
        target.mAddressView = null;
        target.mAddAddressView = null;
        target.mAddressContainer = null;
        target.mPriceView = null;
        target.mActionView = null;
        target.mShopView = null;
        target.mLoacationView = null;
        target.mShopLayout = null;
        target.mScrollView = null;

        // Removing the listeners stops the views from holding anonymous listeners that reference
        // the activity.
        view2131296292.setOnClickListener(null);
        view2131296292 = null;

        view2131296296.setOnClickListener(null);
        view2131296296 = null;

        view2131296285.setOnClickListener(null);
        view2131296285 = null;

        super.unbind();
    }
}
