/*
 * Wires a VloneDetailActivity to its layout. The constructor fills the eight view fields by id and
 * type, and attaches debounced listeners that call addShopCart, back and openShopCart. Views that
 * carry a listener are kept in private fields so that unbind can detach them. unbind then nulls
 * the activity's fields and the target.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class VloneDetailActivity_ViewBinding<T extends VloneDetailActivity> implements Unbinder {
  protected T target;

  private View view2131689641;

  private View view2131689715;

  private View view2131689709;

  @UiThread
  public VloneDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the requested
    // class. A layout change that renames cart_size_view or swaps it for another widget therefore
    // fails at bind time.
    target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.cart_size_view, "field 'mTextSwitcher'", TextSwitcher.class);
    target.mSizeContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mSizeContainer'", ViewGroup.class);
    // add_cart_view is both the mAddCartView field and the addShopCart trigger, and the activity
    // enables and disables this same view.
    view = Utils.findRequiredView(source, R.id.add_cart_view, "field 'mAddCartView' and method 'addShopCart'");
    target.mAddCartView = view;
    view2131689715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addShopCart();
      }
    });
    target.mProgressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    target.mNumView = Utils.findRequiredViewAsType(source, R.id.commodity_num, "field 'mNumView'", TextView.class);
    target.mInfoView = Utils.findRequiredViewAsType(source, R.id.commodity_info, "field 'mInfoView'", TextView.class);
    target.mBottomPart = Utils.findRequiredView(source, R.id.bottom_part, "field 'mBottomPart'");
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'mPriceView'", TextView.class);
    // back_view and vlone_shop_cart have no activity field, only a listener, so this binding holds
    // the only reference needed to clear them.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'back'");
    view2131689641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.vlone_shop_cart, "method 'openShopCart'");
    view2131689709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShopCart();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextSwitcher = null;
    target.mSizeContainer = null;
    target.mAddCartView = null;
    target.mProgressView = null;
    target.mNumView = null;
    target.mInfoView = null;
    target.mBottomPart = null;
    target.mPriceView = null;

    view2131689715.setOnClickListener(null);
    view2131689715 = null;
    view2131689641.setOnClickListener(null);
    view2131689641 = null;
    view2131689709.setOnClickListener(null);
    view2131689709 = null;

    this.target = null;
  }
}
