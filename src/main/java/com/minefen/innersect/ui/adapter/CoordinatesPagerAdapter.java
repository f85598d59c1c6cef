/*
 * Feeds a ViewPager with one page per image entry. Each page is inflated from a layout holding an
 * image, a title and a description, filled from a CommodityViewModel.ImageInfo, and added to the
 * pager container. addItems swaps in a new list and notifies the pager, and destroyItem removes
 * the page view again.
 */
package com.minefen.innersect.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.CommodityViewModel;

import java.util.ArrayList;
import java.util.List;

public class CoordinatesPagerAdapter extends PagerAdapter {
    private List<CommodityViewModel.ImageInfo> mContent = new ArrayList<>();

    @Override
    public int getCount() {
        return mContent.size();
    }

    public void addItems(List<CommodityViewModel.ImageInfo> list) {
        // The list is replaced, not appended to, so passing the same entries twice still yields
        // one page per entry.
        mContent.clear();
        mContent.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.viewpage_coordinates, container, false);
        ImageView imageView = (ImageView)itemView.findViewById(R.id.image_view);
        TextView textView = (TextView) itemView.findViewById(R.id.title_view);
        TextView contentView = (TextView) itemView.findViewById(R.id.content_view);
        textView.setText(mContent.get(position).title);
        contentView.setText(mContent.get(position).desc);
        // FIT_XY stretches the image to the view bounds and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(container.getContext()).load(mContent.get(position).imgUrl).crossFade().into(imageView);
        // The page is added here because the pager expects instantiateItem to attach it to the
        // container itself.
        container.addView(itemView);
        return itemView;
    }
}
