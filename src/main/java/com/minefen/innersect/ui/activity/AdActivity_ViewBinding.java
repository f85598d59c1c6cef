/*
 * Wires AdActivity's views: finds the ad image and the time label in the given root view, stores
 * them in the activity's fields, and makes a tap on the label call open. unbind drops those
 * references and the listener; a second unbind throws IllegalStateException because target is
 * already null.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class AdActivity_ViewBinding<T extends AdActivity> implements Unbinder {
  protected T target;

  private View timeView;

  @UiThread
  public AdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mAdImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'mAdImage'", ImageView.class);
    // One lookup serves both the field and the click handler, so the view is found once and then
    // cast to TextView.
    View view = Utils.findRequiredView(source, R.id.time_view, "field 'mTimeView' and method 'open'");
    target.mTimeView = Utils.castView(view, R.id.time_view, "field 'mTimeView'", TextView.class);
    timeView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap does
    // not run open twice.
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdImage = null;
    target.mTimeView = null;

    // The listener is removed before the view reference is dropped, so the view no longer holds
    // the activity through it.
    timeView.setOnClickListener(null);
    timeView = null;

    this.target = null;
  }
}
