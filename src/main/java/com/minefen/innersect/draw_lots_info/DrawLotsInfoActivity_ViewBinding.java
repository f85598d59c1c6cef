/*
 * Looks up the activity's views by id, stores them in its fields and sends back-button clicks to
 * its no-argument onClick; unbind undoes both. The one-argument constructor searches the whole
 * window, so it only works after the activity has set its content view. Each lookup throws if the
 * id is absent or the view is of another class, so layout edits must keep these ids and widget
 * types.
 */
package com.minefen.innersect.draw_lots_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

/**
 * Binds the title bar and bottom bar of DrawLotsInfoActivity; back goes to onClick.
 */
public class DrawLotsInfoActivity_ViewBinding implements Unbinder {
  private DrawLotsInfoActivity target;

  /**
   * Kept only so unbind can detach the back button's listener; the activity gets no field for this
   * button.
   */
  private View btnBackView;

  @UiThread
  public DrawLotsInfoActivity_ViewBinding(DrawLotsInfoActivity target) {
    // The decor view is the window's root, so ids anywhere in the layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawLotsInfoActivity_ViewBinding(final DrawLotsInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    target.tvFaq = Utils.findRequiredViewAsType(source, R.id.tv_FAQ, "field 'tvFaq'", TextView.class);
    target.btnSize = Utils.findRequiredViewAsType(source, R.id.btn_size, "field 'btnSize'", Button.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // The debouncing listener drops quick repeat clicks before onClick runs.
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
    DrawLotsInfoActivity target = this.target;
    // Because this.target is nulled on the first call, a second unbind fails here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnShare = null;
    target.tvFaq = null;
    target.btnSize = null;
    target.btn = null;
    target.view_line = null;
    target.linear = null;

    // Removing the listener keeps the back button from holding the activity through the anonymous
    // class.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
