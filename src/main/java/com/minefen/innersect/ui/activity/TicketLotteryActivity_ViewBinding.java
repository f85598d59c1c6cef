/*
 * Adds three views of a TicketLotteryActivity on top of the base binding: the superclass binds
 * first, then the image, code and rule views.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class TicketLotteryActivity_ViewBinding<T extends TicketLotteryActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public TicketLotteryActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'mCodeView'", TextView.class);
    target.mRuleView = Utils.findRequiredViewAsType(source, R.id.rule_view, "field 'mRuleView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so clearing the fields below does not depend on what the
    // superclass leaves in this.target.
    T target = this.target;

    super.unbind();

    target.mImageView = null;
    target.mCodeView = null;
    target.mRuleView = null;
  }
}
