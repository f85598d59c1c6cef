/*
 * Shows a map image loaded from the server in a zoomable PhotoView, with its layout id and view
 * setup supplied through BaseActivity's hooks.
 */
package com.minefen.innersect.ui.activity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.minefen.innersect.R;
import com.minefen.innersect.net.Api;

import uk.co.senab.photoview.PhotoView;

public class MapActivity extends BaseActivity {
  @BindView(R.id.photo_view)
  PhotoView photoView;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_map;
  }

  @Override
  protected void initView() {
    super.initView();
    // Both the memory and disk caches are bypassed, so every opening downloads the image again and
    // a changed server file shows at once.
    Glide.with(this).load(Api.getBaseUrl() + "home/exhibition/ex_map.png").skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE).into(photoView);
  }


}
