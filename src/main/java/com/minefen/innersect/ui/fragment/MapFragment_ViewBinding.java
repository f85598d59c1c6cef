/*
 * Binds MapFragment's mapView and routes taps on open_view to target.open(); unbind clears the
 * field and removes the click listener.
 */
package com.minefen.innersect.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  /**
   * Kept so unbind can remove the listener, since open_view has no field on the target.
   */
  private View openView;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.open_view, "method 'open'");
    openView = view;
    // The debouncing listener ignores further clicks until the main thread has run its next queued
    // task, so a double tap calls open() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.open();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    openView.setOnClickListener(null);
    openView = null;
  }
}
