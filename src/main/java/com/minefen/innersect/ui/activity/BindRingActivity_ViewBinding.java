/*
 * Extends the base binding so that it also binds the QR ImageView into the activity's mCodeView
 * field and clears that field on unbind.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class BindRingActivity_ViewBinding<T extends BindRingActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public BindRingActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'mCodeView'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind runs, so the field can still be cleared through this local copy
    // afterwards.
    T target = this.target;

    super.unbind();

    target.mCodeView = null;
  }
}
