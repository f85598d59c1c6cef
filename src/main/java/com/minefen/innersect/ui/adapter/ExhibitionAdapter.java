/*
 * Shows exhibition sections as rows, each with a title, a show-all link and a FlexboxLayout of
 * square image previews. The first row previews up to eight items four per row, and every other
 * row previews up to two items two per row. Show-all opens BrandListActivity with all of the
 * section's items and the same column count, and each preview opens InfoDetailActivity for its
 * item.
 */
package com.minefen.innersect.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.socks.library.KLog;
import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.CommonData;
import com.minefen.innersect.mvp.model.ExhibitionInfo;
import com.minefen.innersect.ui.activity.BrandListActivity;
import com.minefen.innersect.ui.activity.InfoDetailActivity;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;
import com.minefen.innersect.utils.Util;

public class ExhibitionAdapter extends BaseAdapter<ExhibitionInfo.Content> {

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.viewholder_exhibitiont;
    }

    @Override
    protected void fillViewHolder(CommonViewHolder holder, final int position, final ExhibitionInfo.Content data) {
        final Context context = holder.itemView.getContext();
        final FlexboxLayout layout = holder.get(R.id.flex_layout);
        TextView titleView = holder.get(R.id.title_view);
        titleView.setText(data.title);
        View allView = holder.get(R.id.show_all_view);
        allView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The span matches the preview grid: 4 columns for the first section and 2 for the
                // others.
                int span = position == 0 ? 4 : 2;
                BrandListActivity.start(context, data.title, "按首字符顺序排列", span, data.contents);
            }
        });
        // Example: with a 1080px window at density 3, w is 1032, so first-row cells are 258px wide
        // and other cells 516px, before margins.
        int w = Util.getWindowWidth() - Util.dip2px(16);
        int width = w / 2;
        int end = Math.min(2, data.contents.size());
        if (position == 0) {
            width = w / 4;
            end = Math.min(8, data.contents.size());
        }
        KLog.d(width);
        // A recycled row drops the previews of the section it showed before.
        layout.removeAllViews();
        for (int i = 0; i < end; i++) {
            addView(layout, width, data.contents.get(i));
        }
    }

    private void addView(final FlexboxLayout parent, int width, final CommonData data) {
        int padding = Util.dip2px(8);
        ImageView imageView = new ImageView(parent.getContext());
        // The 8dp margin on each side is taken from the cell width so the margined tile fills its
        // cell; a 258px cell at density 3 gives a 210px tile.
        width -= padding * 2;
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(width, width);
        params.setMargins(padding, padding, padding, padding);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoDetailActivity.start(parent.getContext(), data.id, data.url);
            }
        });
        Util.loadImage(parent.getContext(), data.url, imageView);
        parent.addView(imageView);
    }
}
