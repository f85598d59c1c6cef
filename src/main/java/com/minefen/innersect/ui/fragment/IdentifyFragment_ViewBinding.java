/*
 * Binds the identify-code screen. The pin entry, root, hint and success views are stored into the
 * fragment, and the back and close views call its back and closeView methods through debounced
 * click listeners. Each id is required, so a layout missing one makes construction throw. unbind
 * clears the fragment fields and detaches both listeners, and a second call throws.
 */
package com.minefen.innersect.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.minefen.innersect.R;

public class IdentifyFragment_ViewBinding implements Unbinder {
  private IdentifyFragment target;

  private View backView;

  private View closeView;

  @UiThread
  public IdentifyFragment_ViewBinding(final IdentifyFragment target, View source) {
    this.target = target;

    target.mIdentifyView = Utils.findRequiredViewAsType(source, R.id.identify_code_view, "field 'mIdentifyView'", PinEntryEditText.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", RelativeLayout.class);
    target.mHintView = Utils.findRequiredViewAsType(source, R.id.hint_view, "field 'mHintView'", TextView.class);
    // mSuccessView is kept as a plain View, so no type cast is checked for it.
    target.mSuccessView = Utils.findRequiredView(source, R.id.success_hint, "field 'mSuccessView'");
    View view;
    view = Utils.findRequiredView(source, R.id.back_view, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_view, "method 'closeView'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdentifyView = null;
    target.mRootView = null;
    target.mHintView = null;
    target.mSuccessView = null;

    // Removing the listeners breaks the link from these views to the fragment, whose fields are
    // already null at this point.
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
