/*
 * Loads the exhibition map image from the API base URL plus a fixed path into mapView, and opens
 * MapActivity when open_view is tapped.
 */
package com.minefen.innersect.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.minefen.innersect.R;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.ui.activity.MapActivity;
import com.minefen.innersect.utils.Util;

public class MapFragment extends BaseFragment {

    @BindView(R.id.map_view)
    ImageView mapView;

    @Override
    int getLayout() {
        return R.layout.fragment_map;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // With DiskCacheStrategy.NONE, Glide never stores this image in its disk cache, so a load
        // not served from memory fetches it from the server again.
        Glide.with(getContext()).load(Api.getBaseUrl() + "home/exhibition/ex_map.png").diskCacheStrategy(DiskCacheStrategy.NONE).into(mapView);
    }

    @OnClick(R.id.open_view)
    void open() {
        Util.startActivity(getContext(), MapActivity.class);
    }
}
