/*
 * Wires the draw-lots fragment's list, empty-state image and text, refresh layout and all-draws
 * button. The constructor looks each view up under the given root and stores it in the fragment's
 * fields. unbind() nulls those fields and detaches the button's listener, so the fragment keeps no
 * views after its own view is gone.
 */
package com.minefen.innersect.my_draw_lots;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.minefen.innersect.R;

/**
 * Binds the list, empty state and refresh layout of MyDrawLotsFragment; the all-draws button
 * goes to onClick.
 */
public class MyDrawLotsFragment_ViewBinding implements Unbinder {
  private MyDrawLotsFragment target;

  private View btnAllDrawLotsView;

  /**
   * The source is the root view to search, normally the fragment's inflated view; any missing view
   * id makes the lookup throw, naming the field or method in the message.
   */
  @UiThread
  public MyDrawLotsFragment_ViewBinding(final MyDrawLotsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_all_draw_lots, "method 'onClick'");
    btnAllDrawLotsView = view;
    // Repeated taps in quick succession are collapsed into one call to onClick.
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
    MyDrawLotsFragment target = this.target;
    // Calling unbind() twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled first, so the fragment drops its references even though the
    // button listener is cleared afterwards.
    target.recyclerView = null;
    target.imgEmpty = null;
    target.tvEmpty = null;
    target.refreshLayout = null;

    // The button's listener is detached because it holds the fragment as target.
    btnAllDrawLotsView.setOnClickListener(null);
    btnAllDrawLotsView = null;
  }
}
