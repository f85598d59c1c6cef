/*
 * Binds the name field, the certificate-type view and the id-number field from the given root, and
 * calls showCardType when the type view is clicked. The type view is bound as a TextView and
 * reacts to clicks. unbind nulls the three fields and removes the listener.
 */
package com.minefen.innersect.modifypersoninfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

/**
 * Binds the real-name form; the type field opens the type picker.
 */
public class ModifyPersonInfoFragment_ViewBinding implements Unbinder {
  private ModifyPersonInfoFragment target;

  private View etCertificateTypeView;

  @UiThread
  public ModifyPersonInfoFragment_ViewBinding(final ModifyPersonInfoFragment target, View source) {
    this.target = target;

    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    // The id is et_certificate_type but the field is tvCardType; the layout widget must be a
    // TextView or castView throws.
    view = Utils.findRequiredView(source, R.id.et_certificate_type, "field 'tvCardType' and method 'showCardType'");
    target.tvCardType = Utils.castView(view, R.id.et_certificate_type, "field 'tvCardType'", TextView.class);
    etCertificateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCardType();
      }
    });
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'etCard'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPersonInfoFragment target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.tvCardType = null;
    target.etCard = null;

    etCertificateTypeView.setOnClickListener(null);
    etCertificateTypeView = null;
  }
}
