/*
 * Binds a VloneVideoActivity to its layout. A SurfaceView and a container ViewGroup go into the
 * activity's fields, and two buttons get debounced click listeners: one calls changeOrientation
 * and the other calls play. Each button is kept in its own field so that unbind can clear its
 * listener. unbind then nulls the activity fields and the target, so the binding cannot be used
 * again.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class VloneVideoActivity_ViewBinding<T extends VloneVideoActivity> implements Unbinder {
  protected T target;

  private View view2131689752;

  private View view2131689750;

  @UiThread
  public VloneVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.sv_video, "field 'mSurfaceView'", SurfaceView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.bt_change, "method 'changeOrientation'");
    view2131689752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.changeOrientation();
      }
    });
    // Taps on bt_stop call play, as the quoted method name records.
    view = Utils.findRequiredView(source, R.id.bt_stop, "method 'play'");
    view2131689750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.play();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSurfaceView = null;
    target.mContainer = null;

    view2131689752.setOnClickListener(null);
    view2131689752 = null;
    view2131689750.setOnClickListener(null);
    view2131689750 = null;

    this.target = null;
  }
}
