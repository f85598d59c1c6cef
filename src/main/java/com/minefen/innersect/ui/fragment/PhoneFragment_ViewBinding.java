/*
 * Connects a PhoneFragment to its inflated layout. The constructor looks up each required view
 * under source by id, stores it in the fragment's fields, and sends clicks on the dial-code view
 * to selectDialCode. unbind undoes all of this, using the view reference saved here, and may
 * succeed only once.
 */
package com.minefen.innersect.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class PhoneFragment_ViewBinding implements Unbinder {
  private PhoneFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's mCodeView has been
   * nulled.
   */
  private View selectCodeView;

  @UiThread
  public PhoneFragment_ViewBinding(final PhoneFragment target, View source) {
    this.target = target;

    target.mTelView = Utils.findRequiredViewAsType(source, R.id.tel_view, "field 'mTelView'", EditText.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.mContainer = Utils.findRequiredView(source, R.id.container, "field 'mContainer'");
    View view;
    // One lookup serves both the field and the click handler; the cast that follows throws if the
    // view at this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.select_code, "field 'mCodeView' and method 'selectDialCode'");
    target.mCodeView = Utils.castView(view, R.id.select_code, "field 'mCodeView'", TextView.class);
    selectCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDialCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTelView = null;
    target.mRootView = null;
    target.mContainer = null;
    target.mCodeView = null;

    selectCodeView.setOnClickListener(null);
    selectCodeView = null;
  }
}
