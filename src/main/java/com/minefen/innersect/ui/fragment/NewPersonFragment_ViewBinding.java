/*
 * Connects NewPersonFragment to its layout. Four views are stored in target fields, and sixteen
 * views get a click handler that calls target.onClick with the tapped view, so one method tells
 * the taps apart by id. The handler views are also kept here, so that unbind can remove their
 * listeners after nulling the target's fields. imgHeader, imgHint and tvName are both stored and
 * clickable, tvHint is only stored, and the rest are only clickable.
 */
package com.minefen.innersect.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;
import com.minefen.innersect.widget.CircleImageView;

public class NewPersonFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which tests it to refuse a second call.
   */
  private NewPersonFragment target;

  /**
   * Each of these sixteen fields holds a view whose click listener unbind must clear; the target
   * has no field for thirteen of them.
   */
  private View imgHeaderView;

  private View imgHintView;

  private View tvNameView;

  private View imgSettingView;

  private View tvOrderView;

  private View tvPayView;

  private View tvGainView;

  private View tvShipmentsView;

  private View tvSaleView;

  private View tvShopRuleView;

  private View tvTicklingView;

  private View tvDrawView;

  private View tvCouponView;

  private View tvInvitationView;

  private View linearServiceView;

  private View tvDrawLotView;

  @UiThread
  public NewPersonFragment_ViewBinding(final NewPersonFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup below, and each view is saved to its own field before
    // the local moves on.
    View view;
    // This lookup only checks that img_header exists; if it does not, the quoted text naming both
    // uses goes into the error.
    view = Utils.findRequiredView(source, R.id.img_header, "field 'imgHeader' and method 'onClick'");
    // castView then requires a CircleImageView, so a plain ImageView under this id fails here.
    target.imgHeader = Utils.castView(view, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    imgHeaderView = view;
    // Each handler passes taps through the debouncing listener, so rapid repeats reach onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hint, "field 'imgHint' and method 'onClick'");
    target.imgHint = Utils.castView(view, R.id.img_hint, "field 'imgHint'", ImageView.class);
    imgHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_hint is only read into a field and gets no listener, so it has no entry among the fields
    // above.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // From here on the views are only clickable; nothing on the target refers to them.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gain, "method 'onClick'");
    tvGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shipments, "method 'onClick'");
    tvShipmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale, "method 'onClick'");
    tvSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopRule, "method 'onClick'");
    tvShopRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tickling, "method 'onClick'");
    tvTicklingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw, "method 'onClick'");
    tvDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onClick'");
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invitation, "method 'onClick'");
    tvInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_service, "method 'onClick'");
    linearServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last of the sixteen handlers; adding another needs a field above, a block here and two
    // lines in unbind.
    view = Utils.findRequiredView(source, R.id.tv_draw_lot, "method 'onClick'");
    tvDrawLotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target's fields first, then the sixteen listeners, so afterwards no listener set
   * here leads back to the target.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewPersonFragment target = this.target;
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four fields set above are cleared; the target's other fields are left as they are.
    target.imgHeader = null;
    target.imgHint = null;
    target.tvName = null;
    target.tvHint = null;

    // Removing each listener drops that handler's captured reference to the target, so the
    // destroyed view no longer holds it.
    imgHeaderView.setOnClickListener(null);
    imgHeaderView = null;
    imgHintView.setOnClickListener(null);
    imgHintView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvGainView.setOnClickListener(null);
    tvGainView = null;
    tvShipmentsView.setOnClickListener(null);
    tvShipmentsView = null;
    tvSaleView.setOnClickListener(null);
    tvSaleView = null;
    tvShopRuleView.setOnClickListener(null);
    tvShopRuleView = null;
    tvTicklingView.setOnClickListener(null);
    tvTicklingView = null;
    tvDrawView.setOnClickListener(null);
    tvDrawView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvInvitationView.setOnClickListener(null);
    tvInvitationView = null;
    linearServiceView.setOnClickListener(null);
    linearServiceView = null;
    tvDrawLotView.setOnClickListener(null);
    tvDrawLotView = null;
  }
}
