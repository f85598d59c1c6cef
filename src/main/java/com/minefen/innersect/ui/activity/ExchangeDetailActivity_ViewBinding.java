/*
 * Binds an ExchangeDetailActivity's item details, its list and a three-step progress display to
 * views found by id under a root view. The three step layouts share one click handler, changeStep,
 * which receives the tapped view so that the activity can tell the steps apart. Its parent binding
 * class is BaseViewActivity_ViewBinding, which runs first. unbind clears all fields, removes the
 * three listeners and then delegates upward, and it is valid only once.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class ExchangeDetailActivity_ViewBinding extends BaseViewActivity_ViewBinding {
  private ExchangeDetailActivity target;

  /**
   * The three step layouts are kept only so unbind can detach their listeners, since the activity
   * has no field for them.
   */
  private View firstLayoutView;

  private View secondLayoutView;

  private View thirdLayoutView;

  @UiThread
  public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity target) {
    // Uses the window's decor view, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeDetailActivity_ViewBinding(final ExchangeDetailActivity target, View source) {
    // The parent binding assigns its views before the fields below are set.
    super(target, source);

    this.target = target;

    View view;
    target.mIconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'mIconView'", ImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'mNameView'", TextView.class);
    target.mColorView = Utils.findRequiredViewAsType(source, R.id.color_view, "field 'mColorView'", TextView.class);
    target.mSizeView = Utils.findRequiredViewAsType(source, R.id.size_view, "field 'mSizeView'", TextView.class);
    // Here the quantity is a plain TextView, so a view of any TextView type with this id satisfies
    // the cast.
    target.mQuantityView = Utils.findRequiredViewAsType(source, R.id.quantity_view, "field 'mQuantityView'", TextView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'mPriceView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mFirstStep = Utils.findRequiredViewAsType(source, R.id.first_step, "field 'mFirstStep'", ImageView.class);
    target.mSecondStep = Utils.findRequiredViewAsType(source, R.id.second_step, "field 'mSecondStep'", ImageView.class);
    target.mThirdStep = Utils.findRequiredViewAsType(source, R.id.third_step, "field 'mThirdStep'", ImageView.class);
    target.mFirstTitle = Utils.findRequiredViewAsType(source, R.id.first_title, "field 'mFirstTitle'", TextView.class);
    target.mSecondTitle = Utils.findRequiredViewAsType(source, R.id.second_title, "field 'mSecondTitle'", TextView.class);
    target.mThirdTitle = Utils.findRequiredViewAsType(source, R.id.third_title, "field 'mThirdTitle'", TextView.class);
    // The two line views are stored as plain View objects, with no type check beyond existing.
    target.mLine = Utils.findRequiredView(source, R.id.line_view, "field 'mLine'");
    target.mLineFirst = Utils.findRequiredView(source, R.id.line_first, "field 'mLineFirst'");
    // The first, second and third layouts are wired the same way, and only the view passed to the
    // handler differs.
    view = Utils.findRequiredView(source, R.id.first_layout, "method 'changeStep'");
    firstLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 hands the activity the clicked layout itself; tapping the second layout, for
        // example, passes the view with id second_layout.
        target.changeStep(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_layout, "method 'changeStep'");
    secondLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeStep(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_layout, "method 'changeStep'");
    thirdLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeStep(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeDetailActivity target = this.target;
    // unbind throws on a second call, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIconView = null;
    target.mNameView = null;
    target.mColorView = null;
    target.mSizeView = null;
    target.mQuantityView = null;
    target.mPriceView = null;
    target.mRecyclerView = null;
    target.mFirstStep = null;
    target.mSecondStep = null;
    target.mThirdStep = null;
    target.mFirstTitle = null;
    target.mSecondTitle = null;
    target.mThirdTitle = null;
    target.mLine = null;
    target.mLineFirst = null;

    // Detaching the listeners releases the anonymous classes' hold on the activity.
    firstLayoutView.setOnClickListener(null);
    firstLayoutView = null;
    secondLayoutView.setOnClickListener(null);
    secondLayoutView = null;
    thirdLayoutView.setOnClickListener(null);
    thirdLayoutView = null;

    // Parent bindings are cleared last.
    super.unbind();
  }
}
