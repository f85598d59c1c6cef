/*
 * Binds VloneShareActivity's five display views and its close and share buttons, and undoes that
 * binding in unbind. The constructor stores the target, looks up each view by id, and attaches
 * debounced click listeners that call close and share. unbind clears the fields, detaches both
 * listeners and nulls the target.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class VloneShareActivity_ViewBinding<T extends VloneShareActivity> implements Unbinder {
    protected T target;

    @UiThread
    public VloneShareActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.lableView = Utils.findRequiredViewAsType(source, R.id.num_label, "field 'lableView'", TextView.class);
        target.numView = Utils.findRequiredViewAsType(source, R.id.num_view, "field 'numView'", TextView.class);
        target.userView = Utils.findRequiredViewAsType(source, R.id.user_view, "field 'userView'", TextView.class);
        target.rankView = Utils.findRequiredViewAsType(source, R.id.rank_view, "field 'rankView'", TextView.class);
        target.viewContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'viewContainer'", LinearLayout.class);
        View view;
        // The buttons have no field on the activity, so their views are kept only in private
        // fields here for later listener removal.
        view = Utils.findRequiredView(source, R.id.close_view, "method 'close'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_view, "method 'share'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is nulled at the end, so a second unbind throws here instead of touching
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.lableView = null;
        target.numView = null;
        target.userView = null;
        target.rankView = null;
        target.viewContainer = null;

        closeView.setOnClickListener(null);
        closeView = null;
        shareView.setOnClickListener(null);
        shareView = null;

        this.target = null;
    }

    private View closeView;
    private View shareView;
}
