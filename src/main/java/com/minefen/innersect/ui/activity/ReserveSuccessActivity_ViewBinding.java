/*
 * Binds ReserveSuccessActivity's order, name, image and hint views, and sends clicks on the check
 * view to checkInfo(), on top of the parent BaseActivity_ViewBinding. The parent binds first in
 * the constructor and is unbound last in unbind(). The check view is kept in a field so that its
 * listener can be removed.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class ReserveSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ReserveSuccessActivity target;

    /**
     * Holds the check view only so that unbind() can clear its click listener.
     */
    private View view2131296437;

    @UiThread
    public ReserveSuccessActivity_ViewBinding(ReserveSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReserveSuccessActivity_ViewBinding(final ReserveSuccessActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.orderView = Utils.findRequiredViewAsType(source, R.id.order_view, "field 'orderView'", TextView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.hintView = Utils.findRequiredViewAsType(source, R.id.hint_view, "field 'hintView'", TextView.class);
        // The check view has no activity field; it is looked up only to receive the click handler,
        // and a missing id still throws.
        view = Utils.findRequiredView(source, R.id.check_view, "method 'checkInfo'");
        view2131296437 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.checkInfo();
            }
        });
    }

    @Override
    public void unbind() {
        ReserveSuccessActivity target = this.target;
        // A second unbind() throws here, before any field or the parent binding is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderView = null;
        target.nameView = null;
        target.imageView = null;
        target.hintView = null;

        // The listener must be cleared before the reference is dropped, because after that nothing
        // here can reach the check view.
        view2131296437.setOnClickListener(null);
        view2131296437 = null;

        super.unbind();
    }
}
