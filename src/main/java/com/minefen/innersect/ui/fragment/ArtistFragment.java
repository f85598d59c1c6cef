/*
 * Builds a grid of artist tiles from a list passed in through the fragment arguments. getInstance
 * stores a copy of the list under "artists". When BaseFragment calls initView, each entry becomes
 * one tile sized to half the usable width, showing its name and image, and a tap on it opens
 * InfoDetailActivity with that artist's id and url.
 */
package com.minefen.innersect.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.CommonData;
import com.minefen.innersect.ui.activity.InfoDetailActivity;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of artists, two to a row: picture and name; a tap opens the artist's article.
 */
public class ArtistFragment extends BaseFragment {

    public static ArtistFragment getInstance(List<CommonData> artists) {
        ArtistFragment fragment = new ArtistFragment();
        Bundle args = new Bundle();
        // The copy is an ArrayList because putSerializable needs a Serializable value; a null list
        // throws here.
        args.putSerializable("artists", new ArrayList<>(artists));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    int getLayout() {
        return R.layout.viewpager_flexlayout;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(View view) {
        ViewGroup layout = view.findViewById(R.id.flex_layout);
        // Half of the window width less 16 dp, truncated: if the window is 1080 px and dip2px(16)
        // gives 48, each tile is (1080 - 48) / 2 = 516 px wide.
        int width = (Util.getWindowWidth() - Util.dip2px(16)) / 2;
        // The arguments are filled only by getInstance, so the fragment must be created through
        // it.
        for (final CommonData artist : (List<CommonData>) getArguments().getSerializable("artists")) {
            View item = LayoutInflater.from(getContext()).inflate(R.layout.grid_view_item1, layout, false);
            item.getLayoutParams().width = width;
            ((TextView) item.findViewById(R.id.title_view)).setText(artist.name);
            Util.loadImage(getContext(), artist.url, (ImageView) item.findViewById(R.id.image_view));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InfoDetailActivity.start(v.getContext(), artist.id, artist.url);
                }
            });
            layout.addView(item);
        }
    }
}
