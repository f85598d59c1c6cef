/*
 * Looks up the fragment's RecyclerView and the fl_moor view in the passed root, storing the list
 * in the fragment and sending fl_moor clicks to its onClick. unbind must run once; it nulls the
 * list field and removes the listener so the view no longer refers to the fragment.
 */
package com.minefen.innersect.drawlotsfaq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

/**
 * Binds the FAQ list of DrawLotsFAQFragment and the customer-service button to onClick.
 */
public class DrawLotsFAQFragment_ViewBinding implements Unbinder {
  private DrawLotsFAQFragment target;

  /**
   * Only the listener is tracked for fl_moor; the fragment has no field for it.
   */
  private View flMoorView;

  @UiThread
  public DrawLotsFAQFragment_ViewBinding(final DrawLotsFAQFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_moor, "method 'onClick'");
    flMoorView = view;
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
    DrawLotsFAQFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    flMoorView.setOnClickListener(null);
    flMoorView = null;
  }
}
