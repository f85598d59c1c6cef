/*
 * Attaches the refund screen's recycler view to the activity and hooks up three tap targets. One
 * calls communicate, while the exchange and refund views both call exchange with the tapped view.
 * Passing the view gives the shared exchange handler a way to tell the two requests apart. unbind
 * clears the list field, drops all three listeners, then defers to the base binding.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class ApplyRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyRefundActivity target;

  private View actionView;
  private View exchangeView;
  private View refundView;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.action_view, "method 'communicate'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.communicate();
      }
    });
    view = Utils.findRequiredView(source, R.id.exchange_view, "method 'exchange'");
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the exchange view itself, passed through uncast because exchange accepts a View.
        target.exchange(p0);
      }
    });
    // Shares the exchange handler with the view above; only the view passed in p0 differs between
    // the two calls.
    view = Utils.findRequiredView(source, R.id.refund_view, "method 'exchange'");
    refundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exchange(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    actionView.setOnClickListener(null);
    actionView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    refundView.setOnClickListener(null);
    refundView = null;

    super.unbind();
  }
}
