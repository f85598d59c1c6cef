/*
 * Binds the draw screen's views onto fields of a TicketDrawActivity and routes clicks on four of
 * them to its action, draw, openLottery and close methods. Each view that gets a listener is also
 * held here so unbind() can detach it; unbind() must follow construction and may run only once.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;
import com.minefen.innersect.widget.GuaGuaKa;

public class TicketDrawActivity_ViewBinding<T extends TicketDrawActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind(), which relies on null to reject a second
   * call.
   */
  protected T target;

  private View actionView;

  private View switchView;

  private View bottomView;

  /**
   * close_view has no activity field, so this is unbind()'s only handle on its listener.
   */
  private View closeView;

  @UiThread
  public TicketDrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing or the view has the wrong class.
    target.mGuaView = Utils.findRequiredViewAsType(source, R.id.guaguaka, "field 'mGuaView'", GuaGuaKa.class);
    // Fetched untyped because it feeds both the TextView field and the click method; castView then
    // checks the type.
    view = Utils.findRequiredView(source, R.id.action_view, "field 'mActionView' and method 'action'");
    target.mActionView = Utils.castView(view, R.id.action_view, "field 'mActionView'", TextView.class);
    actionView = view;
    // The debouncing listener ignores a click arriving before the previous one has been handled,
    // so a double tap calls action() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action();
      }
    });
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'mTopView'", ImageView.class);
    target.mTitle1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'mTitle1'", TextView.class);
    target.mTitle2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'mTitle2'", TextView.class);
    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'mContent1'", TextView.class);
    target.mContent2 = Utils.findRequiredViewAsType(source, R.id.content2, "field 'mContent2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.luck_switch, "field 'mSwitchView' and method 'draw'");
    target.mSwitchView = view;
    switchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.draw();
      }
    });
    target.mChanceView = Utils.findRequiredViewAsType(source, R.id.chance_view, "field 'mChanceView'", TextView.class);
    target.mNoChanceView = Utils.findRequiredView(source, R.id.no_chance, "field 'mNoChanceView'");
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.bottom_btn, "field 'mBottomView' and method 'openLottery'");
    target.mBottomView = view;
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLottery();
      }
    });
    target.mHintView = Utils.findRequiredView(source, R.id.hint_view, "field 'mHintView'");
    view = Utils.findRequiredView(source, R.id.close_view, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() lands here because the first one ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGuaView = null;
    target.mActionView = null;
    target.mTopView = null;
    target.mTitle1 = null;
    target.mTitle2 = null;
    target.mContent1 = null;
    target.mContent2 = null;
    target.mSwitchView = null;
    target.mChanceView = null;
    target.mNoChanceView = null;
    target.mProgressView = null;
    target.mBottomView = null;
    target.mHintView = null;

    // Each anonymous listener captures target, so detaching them stops the views from keeping the
    // activity reachable.
    actionView.setOnClickListener(null);
    actionView = null;
    switchView.setOnClickListener(null);
    switchView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    this.target = null;
  }
}
