/*
 * Wires VloneSettlementActivity's views to its fields and click handlers, and undoes that wiring.
 * The constructor runs the superclass binding first, then looks up each view by id in the source
 * view and stores it on the target. For six clickable views it also attaches a debounced listener
 * that calls the matching method on the target, and keeps the view in a private field here. unbind
 * must follow the constructor: it clears the target's fields and uses those private fields to
 * detach each listener.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class VloneSettlementActivity_ViewBinding<T extends VloneSettlementActivity> extends BaseActivity_ViewBinding<T> {

    @UiThread
    public VloneSettlementActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // Each required lookup throws an exception that names the quoted field if the id is
        // missing from the layout or the view is not of the given class, so a layout change fails
        // at bind time rather than as a later null.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mNameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'mNameView'", TextView.class);
        target.mTelView = Utils.findRequiredViewAsType(source, R.id.tel_view, "field 'mTelView'", TextView.class);
        target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'mAddressView'", TextView.class);
        View view;
        // Views with a click handler are fetched once into a local so the same instance goes on
        // the target, is kept in a private field for unbind, and gets the listener.
        view = Utils.findRequiredView(source, R.id.add_address, "field 'mAddAddressView' and method 'addAddress'");
        target.mAddAddressView = view;
        addAddressView = view;
        // The debounced listener forwards a tap to the target's handler and drops a repeat tap
        // that arrives before it re-enables, so a quick double tap does not run addAddress twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.address_container, "field 'mAddressContainer' and method 'selectAddress'");
        target.mAddressContainer = view;
        addressContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAddress();
            }
        });
        target.mPriceView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'mPriceView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.action_menu, "field 'mActionMenu' and method 'changeMod'");
        // castView checks the already fetched view against TextView; the typed reference goes on
        // the target and the plain View is kept here for listener removal.
        target.mActionMenu = Utils.castView(view, R.id.action_menu, "field 'mActionMenu'", TextView.class);
        actionMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changeMod();
            }
        });
        target.mEditBar = Utils.findRequiredView(source, R.id.edit_action_bar, "field 'mEditBar'");
        target.mActionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
        view = Utils.findRequiredView(source, R.id.delete_view, "field 'mDeleteView' and method 'delete'");
        target.mDeleteView = Utils.castView(view, R.id.delete_view, "field 'mDeleteView'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_all, "field 'mAllSelectView' and method 'selectAll'");
        target.mAllSelectView = Utils.castView(view, R.id.select_all, "field 'mAllSelectView'", CheckBox.class);
        selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAll();
            }
        });
        view = Utils.findRequiredView(source, R.id.code_view, "field 'mCodeView' and method 'showCodeView'");
        target.mCodeView = Utils.castView(view, R.id.code_view, "field 'mCodeView'", TextView.class);
        codeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showCodeView();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is held in a local before the superclass unbind runs, and this screen's
        // fields are cleared afterwards through that local.
        T target = this.target;
        super.unbind();

        target.mRecyclerView = null;
        target.mNameView = null;
        target.mTelView = null;
        target.mAddressView = null;
        target.mAddAddressView = null;
        target.mAddressContainer = null;
        target.mPriceView = null;
        target.mActionMenu = null;
        target.mEditBar = null;
        target.mActionBar = null;
        target.mDeleteView = null;
        target.mAllSelectView = null;
        target.mCodeView = null;

        // Removing each listener drops the anonymous listener's reference to the target, and
        // nulling the field then releases the view itself.
        addAddressView.setOnClickListener(null);
        addAddressView = null;
        addressContainerView.setOnClickListener(null);
        addressContainerView = null;
        actionMenuView.setOnClickListener(null);
        actionMenuView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        selectAllView.setOnClickListener(null);
        selectAllView = null;
        codeView.setOnClickListener(null);
        codeView = null;
    }

    /**
     * Kept only so unbind can detach the click listeners set in the constructor.
     */
    private View addAddressView;
    private View addressContainerView;
    private View actionMenuView;
    private View deleteView;
    private View selectAllView;
    private View codeView;
}
