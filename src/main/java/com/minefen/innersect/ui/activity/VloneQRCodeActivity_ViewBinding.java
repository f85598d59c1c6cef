/*
 * Extends the base activity binding with the QR screen's code image and price text, binding them
 * after the base views and clearing them in unbind.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class VloneQRCodeActivity_ViewBinding<T extends VloneQRCodeActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public VloneQRCodeActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'mCodeView'", ImageView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'mPriceView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so the two fields are cleared through this local whatever the
    // base unbind does to this.target.
    T target = this.target;

    super.unbind();

    target.mCodeView = null;
    target.mPriceView = null;
  }
}
