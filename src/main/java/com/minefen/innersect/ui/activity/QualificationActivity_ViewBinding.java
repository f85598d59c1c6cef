/*
 * Binds four display views of QualificationActivity, a name, a subtitle, an image and a hint,
 * after the parent binding has bound its own views. It attaches no click listeners, so unbind()
 * only nulls these fields and then hands off to the parent.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class QualificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private QualificationActivity target;

    @UiThread
    public QualificationActivity_ViewBinding(QualificationActivity target) {
        // Searches the whole window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QualificationActivity_ViewBinding(QualificationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mNameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'mNameView'", TextView.class);
        target.mSubTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'mSubTitle'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
        target.mHintView = Utils.findRequiredViewAsType(source, R.id.hint_view, "field 'mHintView'", TextView.class);
    }

    @Override
    public void unbind() {
        QualificationActivity target = this.target;
        // Fails on a repeated unbind(), before the parent's unbind() runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameView = null;
        target.mSubTitle = null;
        target.mImageView = null;
        target.mHintView = null;

        // Called last, so the parent clears its part only after this level has finished.
        super.unbind();
    }
}
