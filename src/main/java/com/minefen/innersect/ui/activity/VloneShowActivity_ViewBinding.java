/*
 * Connects VloneShowActivity to its layout for ButterKnife. The constructor fills the activity's
 * two view fields and routes taps on the attend view to showInstruction, and unbind undoes all of
 * this. The tapped view is kept in view2131689747 so that unbind can detach its listener.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;
import com.minefen.innersect.widget.CircleSpreadView;

public class VloneShowActivity_ViewBinding<T extends VloneShowActivity> implements Unbinder {
  protected T target;

  private View view2131689747;

  @UiThread
  public VloneShowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes this lookup throw with the quoted field name
    // in the message.
    target.mCoverView = Utils.findRequiredViewAsType(source, R.id.cover_view, "field 'mCoverView'", CircleSpreadView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.time_address, "field 'mAddressView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attend_view, "method 'showInstruction'");
    view2131689747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInstruction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of dereferencing the already cleared view2131689747.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCoverView = null;
    target.mAddressView = null;

    view2131689747.setOnClickListener(null);
    view2131689747 = null;

    this.target = null;
  }
}
