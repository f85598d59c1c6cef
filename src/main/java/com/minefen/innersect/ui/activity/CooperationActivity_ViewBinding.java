/*
 * ButterKnife view binding: on top of the base activity's bindings, it looks up the required
 * recycler_view into the target's mRecyclerView and clears that field on unbind.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.minefen.innersect.R;

public class CooperationActivity_ViewBinding<T extends CooperationActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public CooperationActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
  }
}
