/*
 * Shows news items in three row layouts, with an optional loading footer after the last item.
 * getItemViewType picks the row kind; BaseAdapter turns the kind into a layout through
 * getLayoutId, and onBindViewHolder fills every row except the footer. setShowFooter adds one row
 * to getItemCount. getLastTimestamp returns the last item's ptime, or the current time when there
 * are no items.
 */
package com.minefen.innersect.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.Information;
import com.minefen.innersect.ui.activity.InfoDetailActivity;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;
import com.minefen.innersect.utils.Util;

public class NewsAdapter extends BaseAdapter<Information> {

    private boolean showFooter;

    /**
     * When this is 0, every fourth row uses the alternate layout; any other value keeps all rows
     * on the standard layout.
     */
    private int mType;


    public NewsAdapter(int type) {
        super();
        mType = type;
    }

    @Override
    protected void fillViewHolder(CommonViewHolder holder, int position, final Information data) {
        ((TextView) holder.get(R.id.title_view)).setText(data.title);

        ((TextView) holder.get(R.id.time_view)).setText(data.getTime());

        final Context context = holder.itemView.getContext();
        ImageView imageView = holder.get(R.id.info_image);
        Util.fillImage(context, data.imgsrc, imageView);

        // This replaces the listener set in onBindViewHolder, so tapping a data row opens the
        // detail screen with the item's id and is_info set to true.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InfoDetailActivity.class);
                intent.putExtra("info_id", data.id);
                intent.putExtra("is_info", true);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the footer row has no data item behind it
                if (mListener != null && mContent != null && position < mContent.size()) {
                    mListener.onItemClick(position, mContent.get(position));
                }
            }
        });

        // The footer has no item in mContent, so binding stops here before mContent.get could go
        // out of range.
        if (getItemViewType(position) == 3) return;
        final Information data = mContent.get(position);
        fillViewHolder(holder, position, data);
    }


    @Override
    public int getItemViewType(int position) {
        // Footer rows are 3, then rows 3, 7, 11… (where (position + 1) % 4 is 0) are 2 when mType
        // is 0, and all others are 1; for example, position 7 with mType 0 gives 2.
        return showFooter && position == (getItemCount() - 1) ? 3 : ((position + 1) % 4) == 0 && mType == 0 ? 2 : 1;
    }

    /**
     * show footer view
     */
    public void setShowFooter() {
        showFooter = true;
        // Once showFooter is set, getItemCount already includes the footer, so count - 1 is the
        // footer's own index.
        notifyItemInserted(getItemCount() - 1);
    }


    @Override
    public int getItemCount() {
        return showFooter
                ? super.getItemCount() + 1
                : super.getItemCount();
    }


    @Override
    protected int getLayoutId(int viewType) {
        // Kind 1 maps to viewholder_news2, kind 2 to viewholder_news, and any other value (the
        // footer's 3) to viewholder_footer.
        return viewType == 1 ? R.layout.viewholder_news2 : viewType == 2 ? R.layout.viewholder_news : R.layout.viewholder_footer;
    }

    public long getLastTimestamp() {
        return mContent == null || mContent.isEmpty()
                ? System.currentTimeMillis()
                : mContent.get(mContent.size() - 1).ptime;
    }
}
