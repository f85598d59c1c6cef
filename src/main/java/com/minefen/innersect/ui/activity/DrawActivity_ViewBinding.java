/*
 * Connects a DrawActivity to its views by looking up each required id under a root view and
 * storing the result in the activity's fields. The draw button is both stored and given a click
 * listener that calls doAction. The superclass binds its own views first. unbind must run at most
 * once: it nulls every field, removes the listener and then lets the superclass clear its part.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class DrawActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Stays non-null from construction until unbind, and null afterwards marks the bindings as
   * already cleared.
   */
  private DrawActivity target;

  /**
   * Kept only so unbind can detach the click listener from the draw button.
   */
  private View drawBtnView;

  @UiThread
  public DrawActivity_ViewBinding(DrawActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawActivity_ViewBinding(final DrawActivity target, View source) {
    // The base binding runs before any field here is set, so the inherited views are already in
    // place when the activity's own fields are filled.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is not in the tree, so
    // a missing view shows up at bind time.
    target.mNoNetWork = Utils.findRequiredView(source, R.id.no_network, "field 'mNoNetWork'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mNumView = Utils.findRequiredViewAsType(source, R.id.num_view, "field 'mNumView'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
    // The description names both the field and the click method, so a failed lookup reports both
    // of the things that depend on this view.
    view = Utils.findRequiredView(source, R.id.draw_btn, "field 'mDrawView' and method 'doAction'");
    // The same view object is cast for the field and reused for the listener, so only one lookup
    // is done.
    target.mDrawView = Utils.castView(view, R.id.draw_btn, "field 'mDrawView'", ImageView.class);
    drawBtnView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not call doAction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doAction();
      }
    });
    target.mCoverView = Utils.findRequiredView(source, R.id.cover_view, "field 'mCoverView'");
    target.mAwardView = Utils.findRequiredView(source, R.id.award_view, "field 'mAwardView'");
    target.mTopImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'mTopImage'", ImageView.class);
    target.mRuleView = Utils.findRequiredViewAsType(source, R.id.rule_view, "field 'mRuleView'", TextView.class);
    target.mRuleTitle = Utils.findRequiredViewAsType(source, R.id.rule_title, "field 'mRuleTitle'", TextView.class);
    target.mActionView = Utils.findRequiredViewAsType(source, R.id.action_text, "field 'mActionView'", TextView.class);
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.count_view, "field 'mCountView'", TextSwitcher.class);
    target.mAgainView = Utils.findRequiredView(source, R.id.again_view, "field 'mAgainView'");
    target.mCountLayout = Utils.findRequiredView(source, R.id.count_layout, "field 'mCountLayout'");
    target.mResultView = Utils.findRequiredViewAsType(source, R.id.result_view, "field 'mResultView'", ImageView.class);
    target.mChanceText = Utils.findRequiredView(source, R.id.change_text, "field 'mChanceText'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.mTopBar = Utils.findRequiredView(source, R.id.top_bar, "field 'mTopBar'");
  }

  @Override
  public void unbind() {
    DrawActivity target = this.target;
    // A second call to unbind ends here with an exception instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoNetWork = null;
    target.mViewPager = null;
    target.mNumView = null;
    target.mContainer = null;
    target.mImageView = null;
    target.mDrawView = null;
    target.mCoverView = null;
    target.mAwardView = null;
    target.mTopImage = null;
    target.mRuleView = null;
    target.mRuleTitle = null;
    target.mActionView = null;
    target.mCountView = null;
    target.mAgainView = null;
    target.mCountLayout = null;
    target.mResultView = null;
    target.mChanceText = null;
    target.mScrollView = null;
    target.mTopBar = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity alive.
    drawBtnView.setOnClickListener(null);
    drawBtnView = null;

    // The base bindings are cleared last, which mirrors the constructor's order.
    super.unbind();
  }
}
