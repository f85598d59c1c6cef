/*
 * Builds a RecyclerView list with a logo row and a title image row, then one row per commodity,
 * starting with a VIP entry that addItems puts first. The logo row shows the date given to the
 * constructor and opens InstructionActivity, and the title row opens VloneLuckActivity. Commodity
 * rows take their type from sale status: status 2 gets the black layout and reports taps to the
 * registered listener. Any other status gets the gray layout and only shows a toast. The row at
 * adapter position n maps to mContent index n - 2.
 */
package com.minefen.innersect.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.minefen.innersect.App;
import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.CommodityInfo;
import com.minefen.innersect.ui.activity.InstructionActivity;
import com.minefen.innersect.ui.activity.VloneLuckActivity;
import com.minefen.innersect.ui.adapter.viewholder.BaseViewHolder;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class VloneAdapter extends RecyclerView.Adapter<BaseViewHolder<CommodityInfo>> {

    /**
     * Date text shown in the logo row.
     */
    private String mDate;
    /**
     * Commodity rows in display order; index 0 is the VIP entry once addItems has run.
     */
    private List<CommodityInfo> mContent;
    private OnItemClickListener mListener;
    private static final int LOGO_TYPE = 0;
    private static final int TITLE_TYPE = 1;
    private static final int GRAY_TYPE = 2;
    private static final int BLACK_TYPE = 3;



    public VloneAdapter(String date) {
        mDate = date;
        mContent = new ArrayList<>();
    }

    /**
     * The listener receives taps on black rows only, with the row's CommodityInfo and its adapter
     * position.
     */
    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return LOGO_TYPE;
        } else if (position == 1) {
            return TITLE_TYPE;
        } else {
            // sale status 2 is shown in black (clickable), everything else in gray
            return (mContent.get(position - 2).getSaleStatus() == 2) ? BLACK_TYPE : GRAY_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows come before the content, so before addItems only the logo and title rows
        // appear.
        return mContent.size() + 2;
    }

    public void addItems(List<CommodityInfo> items) {
        // A null list leaves the current rows unchanged, while an empty list still shows the VIP
        // row.
        if (items == null) {
            return;
        }
        if (mContent.size() > 0) {
            mContent.clear();
        }
        // The VIP entry is added again on every call, so with three new items mContent holds four
        // and the adapter reports six rows.
        mContent.add(CommodityInfo.createVip());
        mContent.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Every branch sets a click listener, so a recycled holder never keeps a listener from an
        // earlier row of the same type.
        final Context context = holder.itemView.getContext();
        if (getItemViewType(position) == TITLE_TYPE) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.startActivity(context, VloneLuckActivity.class);
                }
            });
        } else if(getItemViewType(position) == LOGO_TYPE) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.startActivity(context, InstructionActivity.class);
                }
            });
            // Only the logo row receives the date; the title row is never bound.
            holder.bindViewHolder(mDate, position);
        } else {
            // Adapter position 2 maps to mContent index 0, the VIP entry.
            final CommodityInfo info = mContent.get(position - 2);
            holder.bindViewHolder(info, position);
            if (getItemViewType(position) == BLACK_TYPE) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onItemClick(info, position);
                    }
                });
            }

            if (getItemViewType(position) == GRAY_TYPE) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tips = "商品已售罄";
                        // Status 6 gets the second tip; every other status except 2, including 3,
                        // keeps the first.
                        if (info.getSaleStatus() == 3) {
                            tips = "商品已售罄";
                        }
                        if (info.getSaleStatus() == 6) {
                            tips = "商品未开售";
                        }

                        Toast.makeText(App.getAppContext(), tips, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        Context context = parent.getContext();
        if (viewType == LOGO_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.viewholder_vlone_logo, parent, false);
            viewHolder = new DefaultViewHolder(view);
        } else if (viewType == TITLE_TYPE) {
            // The title row is an ImageView with no vlone_date, so its timeView is null.
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.mipmap.vlone_title);
            viewHolder = new DefaultViewHolder(imageView);
        } else {
            // Gray rows use the second commodity layout and black rows the first. Because the type
            // follows sale status, a holder built for one kind is only rebound with items of the
            // same kind.
            int layoutId = R.layout.viewholder_vlone_commodity2;
            if (viewType == BLACK_TYPE) {
                layoutId = R.layout.viewholder_vlone_commodity;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            viewHolder = new CommodityViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * Holder for the logo and title rows. timeView is looked up by id and may be null, which
     * bindViewHolder tolerates.
     */
    static class DefaultViewHolder extends BaseViewHolder<String> {
        public TextView timeView;
        public DefaultViewHolder(View view) {
            super(view);
            timeView = (TextView) view.findViewById(R.id.vlone_date);
        }

        public void bindViewHolder(String bean, int position) {
            if (timeView != null) {
                timeView.setText(bean);
            }
        }
    }

    static class CommodityViewHolder extends BaseViewHolder<CommodityInfo> {
        @BindView(R.id.status_view)
        TextView statusView;
        @BindView(R.id.num_view)
        TextView numView;
        @BindView(R.id.desc_view)
        TextView descView;

        /**
         * Kept so the number typeface can be loaded on each bind.
         */
        Context context;

        public CommodityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            context = view.getContext();
        }

        @Override
        public void bindViewHolder(CommodityInfo commodity, int position) {
            // Black rows leave statusView as their layout sets it; gray rows show the model's
            // status text.
            if (commodity.getSaleStatus() != 2) {
                statusView.setText(commodity.getStatus());
            }
            // The typeface is fetched through Util.getTypeface on every bind.
            numView.setTypeface(Util.getTypeface(context, "helvetica.ttf"));
            numView.setText(commodity.getOrderNum());
            descView.setText(commodity.getDesc());
        }

    }

    /**
     * Callback for taps on black commodity rows. The adapter stores it as a raw type and passes it
     * a CommodityInfo.
     */
    public interface OnItemClickListener<T> {
        public void onItemClick(T t, int position);
    }
}
