/*
 * Binds MainActivity's views with ButterKnife. The constructor looks up the pager and the tab
 * layout into the target's fields and attaches debounced click listeners that call openSearch,
 * openSetting and openShopCart. Each clicked view is kept in a field so that unbind can detach its
 * listener. unbind clears all of these and may run only once, since a second call throws.
 */
package com.minefen.innersect.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind, which uses this to detect a repeated call.
   */
  protected T target;

  private View view2131689995;

  private View view2131689994;

  private View view2131689996;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mFragmentPager = Utils.findRequiredViewAsType(source, R.id.fragment_pager, "field 'mFragmentPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // findRequiredView throws if the id is missing from source, so every bound view must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.search_view, "method 'openSearch'");
    view2131689995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.person_view, "method 'openSetting'");
    view2131689994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSetting();
      }
    });
    // The change_gender view is wired to openShopCart, so tapping it opens the cart.
    view = Utils.findRequiredView(source, R.id.change_gender, "method 'openShopCart'");
    view2131689996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openShopCart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.mFragmentPager = null;
    target.mTabLayout = null;

    view2131689995.setOnClickListener(null);
    view2131689995 = null;
    view2131689994.setOnClickListener(null);
    view2131689994 = null;
    view2131689996.setOnClickListener(null);
    view2131689996 = null;

    this.target = null;
  }
}
