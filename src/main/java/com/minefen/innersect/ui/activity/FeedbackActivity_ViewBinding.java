/*
 * Binds a FeedbackActivity's submit view and two text inputs by id, and sends clicks on the submit
 * view to feedback. unbind, allowed once, clears the three fields, removes the listener and then
 * calls the superclass.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  /**
   * Kept so unbind can remove the submit view's click listener.
   */
  private View actionView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup provides both the mActionView field and the view that triggers feedback.
    view = Utils.findRequiredView(source, R.id.action_view, "field 'mActionView' and method 'feedback'");
    target.mActionView = Utils.castView(view, R.id.action_view, "field 'mActionView'", TextView.class);
    actionView = view;
    // Debouncing stops a quick double tap from sending the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.feedback();
      }
    });
    target.mFeedbackView = Utils.findRequiredViewAsType(source, R.id.feedback_view, "field 'mFeedbackView'", EditText.class);
    target.mContactView = Utils.findRequiredViewAsType(source, R.id.contact_view, "field 'mContactView'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionView = null;
    target.mFeedbackView = null;
    target.mContactView = null;

    // Detaching the listener removes the last reference this binding creates from the view back to
    // the activity.
    actionView.setOnClickListener(null);
    actionView = null;

    super.unbind();
  }
}
