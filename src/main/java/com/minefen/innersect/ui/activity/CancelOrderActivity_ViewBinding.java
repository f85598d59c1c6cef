/*
 * Connects the cancel-order form to its activity: a reason label, editable name, phone and
 * instruction fields, a text action view, and a post button. Taps on the post button call post and
 * taps on the reason row call choseReason; only the post button is also stored on the activity.
 * unbind nulls the six activity fields and detaches both listeners before handing off to the base
 * class.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class CancelOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CancelOrderActivity target;

  private View postView;
  private View reasonLayoutView;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mReasonView = Utils.findRequiredViewAsType(source, R.id.reason_view, "field 'mReasonView'", TextView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'mNameView'", EditText.class);
    target.mTelView = Utils.findRequiredViewAsType(source, R.id.tel_view, "field 'mTelView'", EditText.class);
    target.mInstructionView = Utils.findRequiredViewAsType(source, R.id.instruction_view, "field 'mInstructionView'", EditText.class);
    // action_view is bound here only as a TextView field with no click listener, so tapping it
    // triggers nothing through this binding.
    target.mActionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'mActionView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.post_view, "field 'mPostView' and method 'post'");
    target.mPostView = view;
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post();
      }
    });
    // The reason row has no activity field; reasonLayoutView is its only reference, which unbind
    // needs to remove the listener.
    view = Utils.findRequiredView(source, R.id.reason_layout, "method 'choseReason'");
    reasonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseReason();
      }
    });
  }

  @Override
  public void unbind() {
    CancelOrderActivity target = this.target;
    // Throws on a repeated unbind rather than nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReasonView = null;
    target.mNameView = null;
    target.mTelView = null;
    target.mInstructionView = null;
    target.mActionView = null;
    target.mPostView = null;

    postView.setOnClickListener(null);
    postView = null;
    reasonLayoutView.setOnClickListener(null);
    reasonLayoutView = null;

    super.unbind();
  }
}
