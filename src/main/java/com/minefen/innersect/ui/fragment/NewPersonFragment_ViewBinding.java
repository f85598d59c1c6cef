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
  private static final int[] CLICK_IDS = {R.id.img_setting, R.id.img_header, R.id.tv_order, R.id.tv_pay,
      R.id.tv_gain, R.id.tv_shipments, R.id.tv_sale, R.id.tv_shopRule, R.id.tv_tickling, R.id.tv_draw,
      R.id.tv_coupon, R.id.tv_invitation, R.id.linear_service, R.id.img_hint, R.id.tv_name, R.id.tv_draw_lot};

  private NewPersonFragment target;

  private final View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public NewPersonFragment_ViewBinding(final NewPersonFragment target, View source) {
    this.target = target;

    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.imgHint = Utils.findRequiredViewAsType(source, R.id.img_hint, "field 'imgHint'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // Every entry, the three bound views among them, goes to the one onClick(View).
    for (int i = 0; i < CLICK_IDS.length; i++) {
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPersonFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeader = null;
    target.imgHint = null;
    target.tvName = null;
    target.tvHint = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
