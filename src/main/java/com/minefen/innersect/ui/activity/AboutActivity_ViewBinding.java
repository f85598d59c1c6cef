/*
 * Wires the about screen's version and code text views into the activity's fields and sends taps
 * on the purpose row to openPurpose. The constructor needs the activity's content view already
 * set, since lookups start from the decor view. unbind undoes each assignment and listener, then
 * lets the base binding clear its own.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class AboutActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AboutActivity target;

  /**
   * Kept so unbind can detach the click listener, since the activity holds no field for this view.
   */
  private View purposeView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mVersionView = Utils.findRequiredViewAsType(source, R.id.version_view, "field 'mVersionView'", TextView.class);
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'mCodeView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.purpose_view, "method 'openPurpose'");
    purposeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openPurpose();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionView = null;
    target.mCodeView = null;

    purposeView.setOnClickListener(null);
    purposeView = null;

    super.unbind();
  }
}
