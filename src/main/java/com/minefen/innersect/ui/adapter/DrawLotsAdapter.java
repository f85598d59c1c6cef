/*
 * Shows a list of DrawLots items in a RecyclerView, with an optional header view taking adapter
 * position 0 and moving every item down by one. onBindViewHolder turns the adapter position into a
 * list index with getRealPosition, fills the row and passes the item to judge, which picks the
 * texts and section group and hands them to setItemView. Section titles depend on bind order: the
 * first item bound for each group records its adapter position in startPosition, ingPosition or
 * endPosition, and later binds show a title only at those positions. Clicks report the item's id
 * and list index to the listener set through setOnItemClickListener.
 */
package com.minefen.innersect.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.DrawLots;
import com.minefen.innersect.utils.DateUtil;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;

public class DrawLotsAdapter extends RecyclerView.Adapter<DrawLotsAdapter.ViewHolder> {

    private View mHeaderView;
    /**
     * Set once a group's title has been shown; only setItemView sets them and the adapter never
     * clears them, so each group records its title position once.
     */
    private boolean isShowIngTitle = false;
    private boolean isShowEndTitle = false;
    private boolean isShowStartTitle = false;
    private boolean isShowImgTitle = false;
    ArrayList<DrawLots> list;
    Context context;
    /**
     * Adapter positions, header included, of the item that first showed each group's title; -1
     * means none yet and matches no real position.
     */
    public int startPosition = -1;
    public int ingPosition = -1;
    public int endPosition = -1;
    public int titlePosition = -1;
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_NORMAL = 1;

    /**
     * Once set, the header takes adapter position 0, and the insert notification tells the
     * RecyclerView that every item moved down by one.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every position is a normal row; with one, only position 0 is the
        // header.
        if (mHeaderView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }

        return TYPE_NORMAL;
    }

    public DrawLotsAdapter(ArrayList<DrawLots> list, Context context) {
        // The caller's list is kept as is, so addList appends into that same list.
        this.list = list;
        this.context = context;
    }

    /**
     * Must be set before any row is clicked, because the row click handler calls it without a null
     * check.
     */
    public void setOnItemClickListener(DrawLotsAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    DrawLotsAdapter.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int id, int postion);
    }


    public void addList(ArrayList<DrawLots> list) {
        // Appended items come after existing ones, so recorded group positions stay valid;
        // notifyDataSetChanged rebinds every visible row.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public DrawLotsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        // The header holder wraps the single header view, and the ViewHolder constructor skips its
        // child lookups, so its text fields stay null.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            holder = new ViewHolder(mHeaderView);
            return holder;
        }

        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_draw_lots, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DrawLotsAdapter.ViewHolder holder, int position) {
        // Header rows are skipped because their holder has no text or image views to fill.
        if (getItemViewType(position) != TYPE_HEADER) {

            // pos is the list index used for data and click reports, while position still counts
            // the header and goes to judge, so title positions are recorded as adapter positions.
            final int pos = getRealPosition(holder);
            final DrawLots drawLots = list.get(pos);
            if (holder instanceof ViewHolder) {
                holder.tvName.setText(drawLots.getTitle());
                Util.fillImage(context, drawLots.getPic(), holder.imageView);
                judge(drawLots, holder, position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the list index, not the adapter position.
                        onItemClickListener.OnItemClick(drawLots.getId(), pos);
                    }
                });
            }
        }
    }

    /**
     * Status "0" goes to the start group (1), "4" to the end group (2), and "1", "2", "3" and "7"
     * to the ongoing group (0). Stype "1" shows the stop time for ongoing items, and other stypes
     * show the start time. Any other status empties the texts, so a recycled holder keeps none of
     * its old text. A null status or stype, or a time that is not numeric, throws.
     */
    private void judge(DrawLots drawLots, ViewHolder holder, int position) {
        String status = drawLots.getStatus();
        String stype = drawLots.getStype();
        switch (status) {
            case "0":
                if (stype.equals("1")) {
                    setItemView(holder, "即将开始", "C  O  M  M  I  N  G    U  P", "即将开始", Util.getformatTimePoint(Long.parseLong(drawLots.getStartTime())) + " 登记", isShowStartTitle, 1, position);
                } else {
                    setItemView(holder, "即将开始", "C  O  M  M  I  N  G    U  P", "即将开始", Util.getformatTimePoint(Long.parseLong(drawLots.getStartTime())) + " 发售", isShowStartTitle, 1, position);
                }
                break;
            case "1":
                if (stype.equals("1")) {
                    setItemView(holder, "进行中", "O  N  G  O  I  N  G", "登记中", Util.getformatTimePoint(Long.parseLong(drawLots.getStopTime())) + " 截止", isShowIngTitle, 0, position);
                } else {
                    setItemView(holder, "进行中", "O  N  G  O  I  N  G", "抢购中", Util.getformatTimePoint(Long.parseLong(drawLots.getStartTime())) + " 发售", isShowIngTitle, 0, position);
                }
                break;
            case "2":
                if (stype.equals("1")) {
                    setItemView(holder, "进行中", "O  N  G  O  I  N  G", "登记中", Util.getformatTimePoint(Long.parseLong(drawLots.getStopTime())) + " 截止", isShowIngTitle, 0, position);
                } else {
                    setItemView(holder, "进行中", "O  N  G  O  I  N  G", "抢购中", Util.getformatTimePoint(Long.parseLong(drawLots.getStartTime())) + " 发售", isShowIngTitle, 0, position);
                }
                break;
            case "3":

                if (stype.equals("1")) {
                    setItemView(holder, "进行中", "O  N  G  O  I  N  G", "名额已满", Util.getformatTimePoint(Long.parseLong(drawLots.getStopTime())) + " 截止", isShowIngTitle, 0, position);
                } else {
                    setItemView(holder, "进行中", "O  N  G  O  I  N  G", "名额已满", Util.getformatTimePoint(Long.parseLong(drawLots.getStartTime())) + " 发售", isShowIngTitle, 0, position);
                }
                break;
            case "4":
                if (stype.equals("1")) {
                    setItemView(holder, "往期活动", "P  R  E  V  I  O  U  S", "已结束", DateUtil.formatTimeYear(Long.parseLong(drawLots.getStartTime())) + "-" + DateUtil.formatTimeMonth(Long.parseLong(drawLots.getEndTime())), isShowEndTitle, 2, position);
                } else {
                    setItemView(holder, "往期活动", "P  R  E  V  I  O  U  S", "已结束", DateUtil.formatTimeYear(Long.parseLong(drawLots.getStartTime())) + "-" + DateUtil.formatTimeMonth(Long.parseLong(drawLots.getEndTime())), isShowEndTitle, 2, position);
                }
                break;
            case "7":
                if (stype.equals("1")) {
                    setItemView(holder, "进行中", "O  N  G  O  I  N  G", "登记截止", Util.getformatTimePoint(Long.parseLong(drawLots.getStopTime())) + " 截止", isShowIngTitle, 0, position);
                } else {
                    setItemView(holder, "进行中", "O  N  G  O  I  N  G", "抢购截止", Util.getformatTimePoint(Long.parseLong(drawLots.getStartTime())) + " 发售", isShowIngTitle, 0, position);
                }
                break;
            default:
                // No group: empty texts, and no title unless at a group's recorded position.
                setItemView(holder, "", "", "", "", true, -1, position);
                break;
        }
    }

    // The section title is shown only on the first item bound for each group
    private void setItemView(ViewHolder holder, String title, String TitleSub, String state, String time, boolean isShowTitle, int titletype, int position) {
        // Texts are always set, so a recycled holder shows only this item's values.
        holder.tvTitle.setText(title);
        holder.tvState.setText(state);
        holder.tvTitleSub.setText(TitleSub);
        holder.tvTime.setText(time);

        // First item of its group: the title is made visible explicitly because a recycled holder
        // may have had it hidden, and this position becomes the group's recorded one.
        if (!isShowTitle) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitleSub.setVisibility(View.VISIBLE);

            // With a header and items of status "1", "1", "0" bound in order at positions 1, 2 and
            // 3, position 1 shows the ongoing title and sets ingPosition to 1, position 2 finds
            // the flag set and hides it, and position 3 shows the start title and sets
            // startPosition to 3.
            switch (titletype) {

                case 0:
                    ingPosition = position;
                    isShowIngTitle = true;

                    break;
                case 1:
                    startPosition = position;
                    isShowStartTitle = true;

                    break;
                case 2:
                    endPosition = position;
                    isShowEndTitle = true;

                    break;
            }
        } else {
            // Hidden by default, then shown again only if this position equals any group's
            // recorded position, so rebinding position 1 later still shows the ongoing title.
            holder.tvTitle.setVisibility(View.GONE);
            holder.tvTitleSub.setVisibility(View.GONE);
            if (position == ingPosition) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvTitleSub.setVisibility(View.VISIBLE);
            } else if (position == startPosition) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvTitleSub.setVisibility(View.VISIBLE);
            } else if (position == endPosition) {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvTitleSub.setVisibility(View.VISIBLE);
            }
        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tvName;
        TextView tvState;
        TextView tvTime;
        TextView tvTitle;
        TextView tvTitleSub;

        public ViewHolder(View itemView) {
            super(itemView);
            // The header has none of the row ids, so the lookups are skipped for it.
            if (itemView == mHeaderView) {
                return;
            }
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitleSub = itemView.findViewById(R.id.tv_state_two);
            imageView = itemView.findViewById(R.id.img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvState = itemView.findViewById(R.id.tv_state);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * With a header, layout position 3 maps to list index 2.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header: five items with a header give six.
        return mHeaderView == null ? list.size() : list.size() + 1;
    }
}
