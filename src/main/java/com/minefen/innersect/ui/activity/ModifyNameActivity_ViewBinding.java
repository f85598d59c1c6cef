/*
 * Binds a ModifyNameActivity's submit view and name input by id under a root view. A click on the
 * submit view calls modifyName, and a click on the clear view calls clearText. unbind may run only
 * once: it nulls both fields, detaches both listeners and then lets the superclass clean up.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class ModifyNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyNameActivity target;

  /**
   * Both views with listeners are kept here so unbind can detach them.
   */
  private View actionView;

  private View clearTextView;

  @UiThread
  public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    // Searches the activity's full window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup fills mActionView and also receives the listener that calls modifyName.
    view = Utils.findRequiredView(source, R.id.action_view, "field 'mActionView' and method 'modifyName'");
    target.mActionView = Utils.castView(view, R.id.action_view, "field 'mActionView'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyName();
      }
    });
    target.mUserView = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserView'", EditText.class);
    // The clear view is bound only for its click, so the activity has no field for it and this
    // binding holds the sole reference.
    view = Utils.findRequiredView(source, R.id.clear_text, "method 'clearText'");
    clearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNameActivity target = this.target;
    // A repeated unbind throws at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionView = null;
    target.mUserView = null;

    // Both listeners are removed so neither view keeps a path back to the activity.
    actionView.setOnClickListener(null);
    actionView = null;
    clearTextView.setOnClickListener(null);
    clearTextView = null;

    super.unbind();
  }
}
