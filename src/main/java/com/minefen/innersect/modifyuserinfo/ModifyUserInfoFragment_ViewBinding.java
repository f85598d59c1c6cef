/*
 * Connects ModifyUserInfoFragment to its inflated view. The name field is only found and assigned.
 * The gender, birthday and place views are each found, stored in a fragment field, kept here, and
 * given a debouncing listener that calls the fragment's onClick with the tapped view. unbind
 * clears the fragment's fields and detaches the three listeners, and may run only once per
 * binding.
 */
package com.minefen.innersect.modifyuserinfo;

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
 * Binds the profile form; the gender, birthday and region pickers share onClick.
 */
public class ModifyUserInfoFragment_ViewBinding implements Unbinder {
  private ModifyUserInfoFragment target;

  private View tvSureGenderView;

  private View tvSureBrithdayView;

  private View tvSurePlaceView;

  /**
   * Every lookup is required, so a source view lacking any of these ids fails here, naming the
   * quoted field. The single onClick must tell the three views apart by the view it receives.
   */
  @UiThread
  public ModifyUserInfoFragment_ViewBinding(final ModifyUserInfoFragment target, View source) {
    this.target = target;

    View view;
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_gender, "field 'tvGender' and method 'onClick'");
    target.tvGender = Utils.castView(view, R.id.tv_sure_gender, "field 'tvGender'", TextView.class);
    tvSureGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_brithday, "field 'tvBrithday' and method 'onClick'");
    target.tvBrithday = Utils.castView(view, R.id.tv_sure_brithday, "field 'tvBrithday'", TextView.class);
    tvSureBrithdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_place, "field 'tvPlace' and method 'onClick'");
    target.tvPlace = Utils.castView(view, R.id.tv_sure_place, "field 'tvPlace'", TextView.class);
    tvSurePlaceView = view;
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
    ModifyUserInfoFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat call throws
    // instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.tvGender = null;
    target.tvBrithday = null;
    target.tvPlace = null;

    tvSureGenderView.setOnClickListener(null);
    tvSureGenderView = null;
    tvSureBrithdayView.setOnClickListener(null);
    tvSureBrithdayView = null;
    tvSurePlaceView.setOnClickListener(null);
    tvSurePlaceView = null;
  }
}
