/*
 * Binds the nine view fields of a ShopCartViewHolder by id and clears them on unbind. Three of the
 * lookups are optional, so one binding class serves layouts with and without those views.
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

public class ShopCartViewHolder_ViewBinding<T extends ShopCartViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ShopCartViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findOptionalViewAsType leaves the field null when the layout has no view with this id, which
    // is why the holder null-checks selectView and preSaleView before use.
    target.deleteView = Utils.findOptionalViewAsType(source, R.id.delete_view, "field 'deleteView'", TextView.class);
    target.selectView = Utils.findOptionalViewAsType(source, R.id.check_box, "field 'selectView'", CheckBox.class);
    // The remaining lookups are required: a missing id or a wrong view class throws, naming the
    // field.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantity_view, "field 'quantityView'", TextView.class);
    target.colorView = Utils.findRequiredViewAsType(source, R.id.color_view, "field 'colorView'", TextView.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.size_view, "field 'sizeView'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
    target.preSaleView = Utils.findOptionalViewAsType(source, R.id.pre_sale, "field 'preSaleView'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target is nulled after every field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.deleteView = null;
    target.selectView = null;
    target.nameView = null;
    target.quantityView = null;
    target.colorView = null;
    target.sizeView = null;
    target.priceView = null;
    target.iconView = null;
    target.preSaleView = null;

    this.target = null;
  }
}
