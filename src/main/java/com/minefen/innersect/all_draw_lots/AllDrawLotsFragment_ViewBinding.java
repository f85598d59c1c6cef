/*
 * Looks up the fragment's list, refresh layout and three text views under the given root and
 * assigns them to its fields; both push text views get a debouncing listener that calls
 * openSetting. No constructor takes only the fragment, so the caller must pass the root view.
 * unbind clears every field and listener once and throws if called again.
 */
package com.minefen.innersect.all_draw_lots;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.minefen.innersect.R;

/**
 * Binds the list, refresh layout and hints of AllDrawLotsFragment; both push hints open the
 * settings.
 */
public class AllDrawLotsFragment_ViewBinding implements Unbinder {
  private AllDrawLotsFragment target;

  private View tvPushView;

  private View tvPush1View;

  @UiThread
  public AllDrawLotsFragment_ViewBinding(final AllDrawLotsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // One lookup serves both the field and the click, so the view kept for unbind is the same one
    // cast into tvPush.
    view = Utils.findRequiredView(source, R.id.tv_push, "field 'tvPush' and method 'openSetting'");
    target.tvPush = Utils.castView(view, R.id.tv_push, "field 'tvPush'", TextView.class);
    tvPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push1, "field 'tvPush1' and method 'openSetting'");
    target.tvPush1 = Utils.castView(view, R.id.tv_push1, "field 'tvPush1'", TextView.class);
    tvPush1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSetting();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllDrawLotsFragment target = this.target;
    // Clearing target first makes a repeated unbind fail here, not on the null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvHint = null;
    target.tvPush = null;
    target.tvPush1 = null;

    // The two listeners hold the fragment, so they are removed here along with the kept views.
    tvPushView.setOnClickListener(null);
    tvPushView = null;
    tvPush1View.setOnClickListener(null);
    tvPush1View = null;
  }
}
