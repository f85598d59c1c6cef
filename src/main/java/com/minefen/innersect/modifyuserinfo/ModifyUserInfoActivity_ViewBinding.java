/*
 * Connects ModifyUserInfoActivity to its layout. The constructor finds the title and save views,
 * stores them in the activity's fields, and routes clicks on save and back to the activity's
 * onClick through debouncing listeners. unbind reverses all of it, once. The one-argument
 * constructor binds against the window's decor view, so the activity's content must be set first.
 */
package com.minefen.innersect.modifyuserinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

/**
 * Binds the profile screen's title, save and back; save and back share onClick.
 */
public class ModifyUserInfoActivity_ViewBinding implements Unbinder {
  private ModifyUserInfoActivity target;

  private View btnBackView;

  private View tvRightView;

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(ModifyUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserInfoActivity_ViewBinding(final ModifyUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTile'", TextView.class);
    // The save view is looked up once and serves both as the tvSave field and as the click source.
    // It is kept in tvRightView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_right, "field 'tvSave'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyUserInfoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTile = null;
    target.tvSave = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
