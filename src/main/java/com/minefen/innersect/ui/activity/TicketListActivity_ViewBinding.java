/*
 * Binds the ticket list screen's views onto a TicketListActivity and wires seven click listeners:
 * four tab views that all call selectItem with the clicked view, plus back, arrow and action views
 * calling back, showWindow and addOrder. Each listener view is also held by this binding so
 * unbind() can detach it, since the last three have no activity field. unbind() must follow
 * construction and may run only once.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class TicketListActivity_ViewBinding<T extends TicketListActivity> implements Unbinder {
  /**
   * Non-null until unbind() finishes; null marks the bindings as cleared.
   */
  protected T target;

  private View backView;

  private View arrowView;

  private View actionView;

  private View tab1View;

  private View tab2View;

  private View tab3View;

  private View tab4View;

  @UiThread
  public TicketListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Any missing id or wrong view class throws IllegalStateException quoting the field, so the
    // layout must supply every id used below.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSeasonView = Utils.findRequiredViewAsType(source, R.id.season_view, "field 'mSeasonView'", TextView.class);
    target.mFiveView = Utils.findRequiredViewAsType(source, R.id.five_view, "field 'mFiveView'", TextView.class);
    target.mSixView = Utils.findRequiredViewAsType(source, R.id.six_view, "field 'mSixView'", TextView.class);
    target.mSevenView = Utils.findRequiredViewAsType(source, R.id.seven_view, "field 'mSevenView'", TextView.class);
    // The four tabs share selectItem and differ only in the argument: a tap on ticket_tab3 passes
    // p0, the same View just stored in mTab3.
    view = Utils.findRequiredView(source, R.id.ticket_tab1, "field 'mTab1' and method 'selectItem'");
    target.mTab1 = view;
    tab1View = view;
    // Debounced, so a click arriving before the previous click has been handled is dropped instead
    // of reaching selectItem twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_tab2, "field 'mTab2' and method 'selectItem'");
    target.mTab2 = view;
    tab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_tab3, "field 'mTab3' and method 'selectItem'");
    target.mTab3 = view;
    tab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_tab4, "field 'mTab4' and method 'selectItem'");
    target.mTab4 = view;
    tab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectItem(p0);
      }
    });
    target.mIndicatorView = Utils.findRequiredView(source, R.id.indicator_view, "field 'mIndicatorView'");
    target.mInfoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'mInfoView'", TextView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'mTitleView'", TextView.class);
    // Bound only for its click; backView, arrowView and actionView are the sole references to
    // these three views.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_view, "method 'showWindow'");
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_view, "method 'addOrder'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind(), since the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSeasonView = null;
    target.mFiveView = null;
    target.mSixView = null;
    target.mSevenView = null;
    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;
    target.mTab4 = null;
    target.mIndicatorView = null;
    target.mInfoView = null;
    target.mTitleView = null;

    // Every listener set in the constructor is removed, each having captured target, so none of
    // the seven views keeps the activity reachable.
    tab1View.setOnClickListener(null);
    tab1View = null;
    tab2View.setOnClickListener(null);
    tab2View = null;
    tab3View.setOnClickListener(null);
    tab3View = null;
    tab4View.setOnClickListener(null);
    tab4View = null;
    backView.setOnClickListener(null);
    backView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    actionView.setOnClickListener(null);
    actionView = null;

    // Done last so the guard above catches any later call.
    this.target = null;
  }
}
