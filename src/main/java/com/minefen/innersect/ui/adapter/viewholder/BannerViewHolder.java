/*
 * Lays out a horizontal strip of images for one AdapterItem, adding one ImageView per entry of its
 * content list, each sized to a third of the width passed in at construction.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.AdapterItem;

public class BannerViewHolder extends BaseViewHolder<AdapterItem> {
    private int mWidth;
    public LinearLayout container;

    public BannerViewHolder(View itemView, int width) {
        super(itemView);
        mWidth = width;
    }

    @Override
    public void bindViewHolder(AdapterItem item, int position) {
        container = (LinearLayout) itemView.findViewById(R.id.container);
        // A rebound holder drops the images of its earlier bind.
        container.removeAllViews();
        for (int i = 0; i < item.getContent().size(); i++) {
            // Integer division sizes each image: a width of 1000 gives 333 pixels, so three images
            // fill the strip and a fourth runs past it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mWidth / 3, LinearLayout.LayoutParams.MATCH_PARENT);
            ImageView view = new ImageView(itemView.getContext());
            view.setLayoutParams(params);

            view.setImageResource(R.drawable.umeng_socialize_facebook);
            container.addView(view);
        }
    }

    private void startActivity(View v, Intent intent) {
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(v,
                v.getWidth() / 2, v.getHeight() / 2, 0, 0);
    }
}
