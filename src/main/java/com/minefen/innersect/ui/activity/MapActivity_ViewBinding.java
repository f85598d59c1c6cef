/*
 * Adds the single photo view to the base activity binding, binding it after the base fields and
 * clearing it after the base unbind.
 */
package com.minefen.innersect.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.minefen.innersect.R;

import uk.co.senab.photoview.PhotoView;

public class MapActivity_ViewBinding<T extends MapActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public MapActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), since the inherited reference may be cleared there
    // and the local is still needed to null photoView.
    T target = this.target;

    super.unbind();

    target.photoView = null;
  }
}
