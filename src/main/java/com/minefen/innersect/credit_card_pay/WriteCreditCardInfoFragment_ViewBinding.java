/*
 * Connects the fragment's fields to views in its inflated layout and routes clicks on the expiry
 * field to showDataDialog. The click goes through a debouncing listener, which drops rapid repeat
 * clicks. Each required lookup fails if the ID is missing or the view has the wrong type. unbind
 * reverses the wiring by clearing the fields and the click listener, and a second call throws.
 */
package com.minefen.innersect.credit_card_pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class WriteCreditCardInfoFragment_ViewBinding implements Unbinder {
  private WriteCreditCardInfoFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View viewEtDate;

  @UiThread
  public WriteCreditCardInfoFragment_ViewBinding(final WriteCreditCardInfoFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'showDataDialog'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", TextInputEditText.class);
    viewEtDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDataDialog();
      }
    });
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_cardNum, "field 'etCardNum'", TextInputEditText.class);
    target.etSafeNum = Utils.findRequiredViewAsType(source, R.id.et_safeNum, "field 'etSafeNum'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteCreditCardInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDate = null;
    target.etCardNum = null;
    target.etSafeNum = null;

    viewEtDate.setOnClickListener(null);
    viewEtDate = null;
  }
}
