/*
 * Binds SettingActivity's cache-size, progress, push-switch and version views, along with five
 * click targets. The push switch calls stopPush with itself typed as a Switch, and the cache,
 * about, logout and suggestion views call clearCache(), aboutApp(), logout() and openSuggestion().
 * The class builds on the parent BaseActivity_ViewBinding, which binds first and unbinds last.
 * Every click target is kept in a field of this object so that unbind() can detach its listener,
 * and unbind() may run only once.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SettingActivity target;

    /**
     * One field per click target; unbind() clears each listener through these references.
     */
    private View view2131296263;
    private View view2131296362;
    private View view2131296811;
    private View view2131296707;
    private View view2131296988;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the decor view as the search root, so call it only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mCacheView = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mCacheView'", TextView.class);
        // mProgressView is bound as a plain View, so its class is not checked.
        target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
        // push_switch is looked up once; the field gets it cast to Switch, while the uncast View
        // keeps the listener.
        view = Utils.findRequiredView(source, R.id.push_switch, "field 'mSwitchView' and method 'stopPush'");
        target.mSwitchView = Utils.castView(view, R.id.push_switch, "field 'mSwitchView'", Switch.class);
        view2131296811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam turns the clicked View into a Switch for stopPush and fails with the
                // method name and parameter position if it is not one; here the clicked view is
                // always push_switch, which castView has already checked at binding.
                target.stopPush((Switch) Utils.castParam(p0, "doClick", 0, "stopPush", 0));
            }
        });
        target.mVersionView = Utils.findRequiredViewAsType(source, R.id.version_view, "field 'mVersionView'", TextView.class);
        // cache_view, about_view, logout and suggestion_view have no activity fields; they are
        // bound only for their clicks.
        view = Utils.findRequiredView(source, R.id.cache_view, "method 'clearCache'");
        view2131296362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearCache();
            }
        });
        view = Utils.findRequiredView(source, R.id.about_view, "method 'aboutApp'");
        view2131296263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aboutApp();
            }
        });
        view = Utils.findRequiredView(source, R.id.logout, "method 'logout'");
        view2131296707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logout();
            }
        });
        view = Utils.findRequiredView(source, R.id.suggestion_view, "method 'openSuggestion'");
        view2131296988 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openSuggestion();
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A repeated unbind() throws here, before the listeners or the parent binding are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCacheView = null;
        target.mProgressView = null;
        target.mSwitchView = null;
        target.mVersionView = null;

        // Each listener is removed before its view reference is dropped, so no view keeps a
        // listener that captures the activity.
        view2131296811.setOnClickListener(null);
        view2131296811 = null;
        view2131296362.setOnClickListener(null);
        view2131296362 = null;
        view2131296263.setOnClickListener(null);
        view2131296263 = null;
        view2131296707.setOnClickListener(null);
        view2131296707 = null;
        view2131296988.setOnClickListener(null);
        view2131296988 = null;

        // The parent is released last, mirroring the constructor, where it was bound first.
        super.unbind();
    }
}
