/*
 * Binds the six view fields of a ShopCartEditViewHolder by id, including the custom QuantityView,
 * and releases them on unbind.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minefen.innersect.R;
import com.minefen.innersect.widget.QuantityView;

public class ShopCartEditViewHolder_ViewBinding<T extends ShopCartEditViewHolder> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread when the holder calls ButterKnife.bind, which finds this class by the
   * holder's class name plus _ViewBinding.
   */
  @UiThread
  public ShopCartEditViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and typed: if the layout lacks the id or holds another view class,
    // the constructor throws and the message names the field.
    target.selectView = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'selectView'", CheckBox.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantity_view, "field 'quantityView'", QuantityView.class);
    target.colorView = Utils.findRequiredViewAsType(source, R.id.color_view, "field 'colorView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.size_view, "field 'sizeView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is set to null once the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.selectView = null;
    target.quantityView = null;
    target.colorView = null;
    target.iconView = null;
    target.sizeView = null;
    target.priceView = null;

    this.target = null;
  }
}
