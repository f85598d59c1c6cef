/*
 * Binds a VideoLoginFragment to its layout. The contract, silent and fullscreen views are stored
 * in typed fragment fields and also get click listeners. The surface view and video container are
 * stored without listeners, and the close, phone and four third-party login views get listeners
 * only. Each listener is a DebouncingOnClickListener that forwards to one fragment method. The
 * nine private view fields match the nine listeners set in the constructor, and unbind walks them
 * to detach each listener after nulling the five fragment fields.
 */
package com.minefen.innersect.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class VideoLoginFragment_ViewBinding implements Unbinder {
  private VideoLoginFragment target;

  private View contractView;

  private View silentView;

  private View fullscreenView;

  private View closeView;

  private View phoneLoginView;

  private View qqLoginView;

  private View wechatLoginView;

  private View sinaLoginView;

  private View fbLoginView;

  @UiThread
  public VideoLoginFragment_ViewBinding(final VideoLoginFragment target, View source) {
    this.target = target;

    // Each clickable view is saved to its own private field before the next lookup reuses this
    // variable, because unbind needs every one of them.
    View view;
    view = Utils.findRequiredView(source, R.id.contract_view, "field 'mContractView' and method 'openContract'");
    target.mContractView = Utils.castView(view, R.id.contract_view, "field 'mContractView'", TextView.class);
    contractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openContract();
      }
    });
    // findRequiredViewAsType throws if the id is absent or if the view is not a SurfaceView or a
    // ViewGroup respectively.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.video_container, "field 'mContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.silent_view, "field 'mSilentView' and method 'silent'");
    target.mSilentView = Utils.castView(view, R.id.silent_view, "field 'mSilentView'", ImageView.class);
    silentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.silent();
      }
    });
    view = Utils.findRequiredView(source, R.id.fullscreen, "field 'mFullScreen' and method 'changeOrientation'");
    target.mFullScreen = Utils.castView(view, R.id.fullscreen, "field 'mFullScreen'", ImageView.class);
    fullscreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeOrientation();
      }
    });
    // The close view has no fragment field, so closeView is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.close_view, "method 'closeView'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeView();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "method 'phoneLogin'");
    phoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneLogin();
      }
    });
    // The QQ, WeChat, Sina and Facebook buttons all call thirdLogin with the clicked view p0, so
    // that argument is the only thing telling the fragment which of the four was pressed.
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'thirdLogin'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'thirdLogin'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sina_login, "method 'thirdLogin'");
    sinaLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLogin(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fb_login, "method 'thirdLogin'");
    fbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thirdLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLoginFragment target = this.target;
    // Nulling this.target before the cleanup makes a repeated call throw here. The listeners still
    // hold their own captured fragment, which is why each one is removed below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContractView = null;
    target.mSurfaceView = null;
    target.mContainer = null;
    target.mSilentView = null;
    target.mFullScreen = null;

    contractView.setOnClickListener(null);
    contractView = null;
    silentView.setOnClickListener(null);
    silentView = null;
    fullscreenView.setOnClickListener(null);
    fullscreenView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    phoneLoginView.setOnClickListener(null);
    phoneLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    sinaLoginView.setOnClickListener(null);
    sinaLoginView = null;
    fbLoginView.setOnClickListener(null);
    fbLoginView = null;
  }
}
