/*
 * Shows news items in a RecyclerView with an image, title, column name and a publish time relative
 * to now. The list stays null until setData supplies one, and addData then appends to that same
 * list object. Tapping a row opens the detail screen by item id, and tapping the column name opens
 * RecommendActivity for that column.
 */
package com.minefen.innersect.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minefen.innersect.R;
import com.minefen.innersect.model.NewsModel;
import com.minefen.innersect.ui.activity.InfoDetailActivity;
import com.minefen.innersect.ui.activity.RecommendActivity;
import com.minefen.innersect.utils.Util;
import com.minefen.innersect.viewholder.NewsViewHolder;

import java.util.Calendar;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsViewHolder> {
    List<NewsModel.RetvalListBean> list;
    Context context;

    public NewsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns null only while no list has been set. A position outside the list still throws from
     * List.get.
     */
    public NewsModel.RetvalListBean getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(LayoutInflater.from(context).inflate(R.layout.item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        final NewsModel.RetvalListBean data = list.get(position);
        Util.loadImageWithPlaceHolder(context, data.getImgsrc(), holder.img);
        holder.tvTitle.setText(data.getTitle());
        holder.tvType.setText(data.getColumnName());
        holder.tvTime.setText(getTime(data));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InfoDetailActivity.start(context, data.getId());
            }
        });
        holder.tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendActivity.start(context, data.getColumnId(), data.getColumnName());
            }
        });
    }

    public void setData(List<NewsModel.RetvalListBean> retvalList) {
        this.list = retvalList;
        notifyDataSetChanged();
    }

    /**
     * Requires an earlier setData call, because list is null until then. addAll grows the list
     * object that was handed to setData.
     */
    public void addData(List<NewsModel.RetvalListBean> retvalList) {
        this.list.addAll(retvalList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * One minute in milliseconds, which getTime divides by to get the item's age in whole minutes.
     */
    public static final int M = 1 * 60 * 1000;

    /**
     * The age is truncated to whole minutes and then to whole hours. Up to 15 minutes gives the
     * first label and up to 60 minutes the second. Up to 24 hours gives the third and up to 48
     * hours the fourth. Anything older gets a date. For example, 1500 minutes becomes 25 hours and
     * gives the fourth label. A publish time in the future gives a negative age and so the first
     * label.
     */
    public String getTime(NewsModel.RetvalListBean data) {
        String text;
        long currentTime = System.currentTimeMillis();
        long pulishTime = data.getPtime();
        long time = (currentTime - pulishTime) / M;
        if (time <= 15) {
            text = "刚刚";
        } else if (time <= 60) {
            text = "1小时前";
        } else {
            time = time / 60;
            if (time <= 24) {
                text = "今天";
            } else if (time <= 48) {
                text = "昨天";
            } else {
                // The current year is read before the calendar is moved to the publish time, so
                // the two years can be compared. MONTH is zero-based, hence the +1. The year is
                // added only when it differs from the current one.
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                calendar.setTimeInMillis(pulishTime);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH) + 1;
                int year = calendar.get(Calendar.YEAR);
                if (year != currentYear) {
                    text = year + "年" + month + "月" + day + "日";
                } else {
                    text = month + "月" + day + "日";
                }
            }
        }
        return text;
    }
}
