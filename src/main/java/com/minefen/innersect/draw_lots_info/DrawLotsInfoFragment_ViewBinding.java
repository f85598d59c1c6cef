/*
 * Fills the fragment's seven record fields from a given root view and clears them on unbind. There
 * is no one-argument constructor, so the caller must pass the fragment's inflated view. Every
 * lookup is required: a missing id or a view of another class throws during construction.
 */
package com.minefen.innersect.draw_lots_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

/**
 * Binds the record views of DrawLotsInfoFragment. It has no click bindings.
 */
public class DrawLotsInfoFragment_ViewBinding implements Unbinder {
  private DrawLotsInfoFragment target;

  @UiThread
  public DrawLotsInfoFragment_ViewBinding(DrawLotsInfoFragment target, View source) {
    this.target = target;

    // The field tvOrder reads the view with id tv_num, so renaming either side must keep this
    // pairing.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvOrder'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_sale_place, "field 'tvPlace'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawLotsInfoFragment target = this.target;
    // Target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvTitle = null;
    target.img = null;
    target.tvPlace = null;
    target.tvPrice = null;
    target.tvState = null;
    target.tvDes = null;
  }
}
