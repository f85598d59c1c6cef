/*
 * Binds PostLogisticsActivity's action view, its code and company edit fields, and a click handler
 * on the company layout, on top of the parent BaseActivity_ViewBinding. The constructor runs the
 * parent binding first and then its own. unbind() clears its own fields and listeners before it
 * calls the parent's unbind(), so the two levels are set up and torn down in mirror order.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class PostLogisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PostLogisticsActivity target;

    private View view2131296285;
    private View view2131296458;

    @UiThread
    public PostLogisticsActivity_ViewBinding(PostLogisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PostLogisticsActivity_ViewBinding(final PostLogisticsActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // action_view is both a field and a click target, so it is found once as a plain View and
        // cast to TextView for the field, while the same uncast View receives the listener.
        view = Utils.findRequiredView(source, R.id.action_view, "field 'mActionView' and method 'post'");
        target.mActionView = Utils.castView(view, R.id.action_view, "field 'mActionView'", TextView.class);
        view2131296285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.post();
            }
        });
        target.mCodeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'mCodeView'", EditText.class);
        target.mCompanyView = Utils.findRequiredViewAsType(source, R.id.company_view, "field 'mCompanyView'", EditText.class);
        // A click anywhere on the company layout, not only on the company edit text, runs
        // choseReason().
        view = Utils.findRequiredView(source, R.id.company_layout, "method 'choseReason'");
        view2131296458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choseReason();
            }
        });
    }

    @Override
    public void unbind() {
        PostLogisticsActivity target = this.target;
        // A repeated unbind() throws here before super.unbind() is reached, so the parent is not
        // cleared a second time either.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActionView = null;
        target.mCodeView = null;
        target.mCompanyView = null;

        view2131296285.setOnClickListener(null);
        view2131296285 = null;
        view2131296458.setOnClickListener(null);
        view2131296458 = null;

        super.unbind();
    }
}
