/*
 * Wires the title view and back button of the draw-lots screen to the activity. The constructor
 * fills the fields and attaches the click handler, and unbind() clears both again; the two calls
 * must come in that order.
 */
package com.minefen.innersect.my_draw_lots;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

/**
 * Binds the title of MyDrawLotsActivity and its back button to onClick.
 */
public class MyDrawLotsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here means the bindings were already cleared.
   */
  private MyDrawLotsActivity target;

  private View btnBackView;

  @UiThread
  public MyDrawLotsActivity_ViewBinding(MyDrawLotsActivity target) {
    // Without an explicit root, views are looked up from the window's decor view, so the content
    // view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDrawLotsActivity_ViewBinding(final MyDrawLotsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap on back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDrawLotsActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
