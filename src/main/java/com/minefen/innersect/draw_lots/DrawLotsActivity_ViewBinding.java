/*
 * Finds the hint, the scroll view, two buttons and the share button of the activity and stores
 * them in its fields. Taps on the back and FAQ views go to the activity's onClick with the tapped
 * view passed in, so the one method can tell them apart. The one-argument constructor searches the
 * window's decor view. unbind clears all of this once, and a second call throws.
 */
package com.minefen.innersect.draw_lots;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minefen.innersect.R;

/**
 * Binds the hint, content frame and bottom buttons of DrawLotsActivity; back and FAQ go to
 * onClick with the tapped view.
 */
public class DrawLotsActivity_ViewBinding implements Unbinder {
  private DrawLotsActivity target;

  private View btnBackView;

  private View tvFaqView;

  @UiThread
  public DrawLotsActivity_ViewBinding(DrawLotsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawLotsActivity_ViewBinding(final DrawLotsActivity target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // A view with this id must exist and be a ScrollView, or the lookup throws and the activity
    // fails to bind.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.contentFrame, "field 'scrollView'", ScrollView.class);
    target.btnSize = Utils.findRequiredViewAsType(source, R.id.btn_size, "field 'btnSize'", Button.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onClick can branch on its id between back and FAQ.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_FAQ, "method 'onClick'");
    tvFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawLotsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.scrollView = null;
    target.btnSize = null;
    target.btn = null;
    target.btnShare = null;

    // Only the two click views hold listeners; the other views are simply dropped from the
    // activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvFaqView.setOnClickListener(null);
    tvFaqView = null;
  }
}
