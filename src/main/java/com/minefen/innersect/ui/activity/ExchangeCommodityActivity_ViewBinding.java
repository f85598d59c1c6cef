/*
 * Binds an ExchangeCommodityActivity's product, address, price and instruction views by id under a
 * root view and wires four click targets. The action view calls post and the contact layout calls
 * selectAddress, and both are also stored as fields. The web button calls web and the reason
 * layout calls choseReason, and these two are held only by this binding. unbind clears the fields,
 * detaches all four listeners and then hands off to the superclass, and it may run only once.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;
import com.minefen.innersect.widget.QuantityView;

public class ExchangeCommodityActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound, and set to null by unbind to mark the bindings as cleared.
   */
  private ExchangeCommodityActivity target;

  /**
   * Each of these four views holds a listener that unbind must remove, so each one is kept here.
   */
  private View actionView;

  private View contactLayoutView;

  /**
   * The web button and the reason layout have no field on the activity, so this binding holds the
   * only reference it needs to detach their listeners.
   */
  private View webBtnView;

  private View reasonLayoutView;

  @UiThread
  public ExchangeCommodityActivity_ViewBinding(ExchangeCommodityActivity target) {
    // Searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCommodityActivity_ViewBinding(final ExchangeCommodityActivity target, View source) {
    // The superclass binds its views before this class assigns any field.
    super(target, source);

    this.target = target;

    View view;
    target.mIconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'mIconView'", ImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'mNameView'", TextView.class);
    target.mColorView = Utils.findRequiredViewAsType(source, R.id.color_view, "field 'mColorView'", TextView.class);
    target.mSizeView = Utils.findRequiredViewAsType(source, R.id.size_view, "field 'mSizeView'", TextView.class);
    // The quantity field uses the app's own QuantityView type, so the lookup fails if the view
    // with this id is of another class.
    target.mQuantityView = Utils.findRequiredViewAsType(source, R.id.quantity_view, "field 'mQuantityView'", QuantityView.class);
    target.mReasonView = Utils.findRequiredViewAsType(source, R.id.reason_view, "field 'mReasonView'", TextView.class);
    // This one lookup serves both the mActionView field and the post click handler.
    view = Utils.findRequiredView(source, R.id.action_view, "field 'mActionView' and method 'post'");
    target.mActionView = Utils.castView(view, R.id.action_view, "field 'mActionView'", TextView.class);
    actionView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap cannot submit twice
    // through post.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post();
      }
    });
    // The contact layout is stored as a plain View with no cast, because the field needs no
    // narrower type.
    view = Utils.findRequiredView(source, R.id.contact_layout, "field 'mContactLayout' and method 'selectAddress'");
    target.mContactLayout = view;
    contactLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    target.mCommodityLayout = Utils.findRequiredView(source, R.id.commodity_layout, "field 'mCommodityLayout'");
    target.mNameTel = Utils.findRequiredViewAsType(source, R.id.name_tel, "field 'mNameTel'", TextView.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'mAddressView'", TextView.class);
    target.mTypeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'mTypeView'", TextView.class);
    target.mOriginPrice = Utils.findRequiredViewAsType(source, R.id.origin_price, "field 'mOriginPrice'", TextView.class);
    target.mRefundPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'mRefundPrice'", TextView.class);
    target.mTipsView = Utils.findRequiredViewAsType(source, R.id.tips_view, "field 'mTipsView'", TextView.class);
    target.mInstructionView = Utils.findRequiredViewAsType(source, R.id.instruction_view, "field 'mInstructionView'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    // This description mentions only a method, because the web button is bound for its click and
    // not to a field.
    view = Utils.findRequiredView(source, R.id.web_btn, "method 'web'");
    webBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.web();
      }
    });
    // Tapping the reason layout calls choseReason, and the layout itself is never exposed to the
    // activity.
    view = Utils.findRequiredView(source, R.id.reason_layout, "method 'choseReason'");
    reasonLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseReason();
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeCommodityActivity target = this.target;
    // unbind is single-use: a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconView = null;
    target.mNameView = null;
    target.mColorView = null;
    target.mSizeView = null;
    target.mQuantityView = null;
    target.mReasonView = null;
    target.mActionView = null;
    target.mContactLayout = null;
    target.mCommodityLayout = null;
    target.mNameTel = null;
    target.mAddressView = null;
    target.mTypeView = null;
    target.mOriginPrice = null;
    target.mRefundPrice = null;
    target.mTipsView = null;
    target.mInstructionView = null;
    target.gridView = null;

    // Each listener is removed before its reference is dropped, so no view keeps a handler that
    // points back to the activity.
    actionView.setOnClickListener(null);
    actionView = null;
    contactLayoutView.setOnClickListener(null);
    contactLayoutView = null;
    webBtnView.setOnClickListener(null);
    webBtnView = null;
    reasonLayoutView.setOnClickListener(null);
    reasonLayoutView = null;

    // The superclass unbind runs after this class's own cleanup.
    super.unbind();
  }
}
