/*
 * Feeds the home screen's RecyclerView: an optional header view at adapter position 0, followed by
 * one row per HomeItem. Each item's type string is looked up in types, and its index is the view
 * type. onCreateViewHolder inflates the matching layout, and onBindViewHolder sends the holder and
 * item to one fill method per type. Popup rows in progress run a ViewTimer countdown, stored in
 * timer by list index. When a countdown finishes, the whole list is rebound. setDatas replaces the
 * list and triggers a full rebind.
 */
package com.minefen.innersect;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minefen.innersect.adapter.HomeDiscountAdapter;
import com.minefen.innersect.adapter.HomeSlideAdapter;
import com.minefen.innersect.adapter.HomeWeeklyItemAdapter;
import com.minefen.innersect.draw_lots.DrawLotsActivity;
import com.minefen.innersect.model.HomeItem;
import com.minefen.innersect.utils.AnalyticsUtil;
import com.minefen.innersect.utils.DateUtil;
import com.minefen.innersect.utils.ItemSpaceDecoration;
import com.minefen.innersect.utils.Util;
import com.minefen.innersect.viewholder.HomeDiscountViewHolder;
import com.minefen.innersect.viewholder.HomeDrawLotViewHolder;
import com.minefen.innersect.viewholder.HomeLotteryViewHolder;
import com.minefen.innersect.viewholder.HomeNewsViewHolder;
import com.minefen.innersect.viewholder.HomePopUpViewholder;
import com.minefen.innersect.viewholder.HomeSlideViewHolder;
import com.minefen.innersect.viewholder.HomeWeeklyViewHolder;
import com.minefen.innersect.widget.ViewTimer;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is not parameterised by holder type, so onBindViewHolder casts each holder to the
 * class that onCreateViewHolder made for the same view type.
 */
public class HomeFragmentAdapter extends RecyclerView.Adapter {
    /**
     * Each row type value must equal the index of its name in types (weekly 0, popup 1, discounts
     * 2, lottery 3, rsale 4, slide 5, news 6), because getItemViewType returns that index.
     */
    public static final int TYPE_WEEKLY = 0;
    public static final int TYPE_DISCOUNTS = 2;
    public static final int TYPE_LOTTERY = 3;
    public static final int TYPE_NEWS = 6;
    public static final int TYPE_SLIDE = 5;
    public static final int TYPE_POPUP = 1;
    public static final int TYPE_RSALE = 4;
    /**
     * Lies outside 0..6 and differs from the fallback 1000, so a header can never collide with a
     * row type.
     */
    public static final int TYPE_HEADER = 100;

    /**
     * Keys are list indices (adapter position minus header count), not adapter positions.
     */
    SparseArray<ViewTimer> timer = new SparseArray<>();// 管理所有的倒计时器
    Context context;
    private View headView;
    /**
     * The order here defines the view type values and must stay in step with the TYPE_ constants
     * above.
     */
    private String[] types = {"weekly", "popup", "discounts", "lottery", "rsale", "slide", "news"};
    private List<HomeItem> list = new ArrayList<>();

    public HomeFragmentAdapter(Context context) {
        this.context = context;
    }

    public View getHeadView() {
        return headView;
    }

    /**
     * Changes the item count and every row's position, but does not notify the adapter. The change
     * appears only on the next setDatas or notify call.
     */
    public void setHeadView(View headView) {
        this.headView = headView;
    }


    /**
     * Keeps the given list reference as is. getItemCount treats a null list as having no rows.
     */
    public void setDatas(List<HomeItem> dataList) {
        this.list = dataList;
        notifyDataSetChanged();
    }

    public int getHeadViewCount() {
        // Always 0 or 1, and it is the offset between adapter positions and list indices.
        return headView == null ? 0 : 1;
    }

    /**
     * Example with a header set: position 0 gives TYPE_HEADER. Position 3 reads list index 2, and
     * if that item's type is "lottery", the loop returns 3. A type string not found in types,
     * including null, gives 1000.
     */
    @Override
    public int getItemViewType(int position) {
        //当等于headView是的时候直接返回TYPE_HEADER
        if (position >= getHeadViewCount()) {
            for (int i = 0; i < types.length; i++) {
                if (types[i].equals(list.get(position - getHeadViewCount()).getType())) {
                    return i;
                }
            }
        } else {
            return TYPE_HEADER;
        }
        return 1000;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The inflated layouts are attached to parent only for layout params (attachToRoot false),
        // as RecyclerView requires.
        switch (viewType) {
            case TYPE_WEEKLY:
                View view_0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_weekly, parent, false);
                holder = new HomeWeeklyViewHolder(view_0);
                break;
            case TYPE_POPUP:
                View view_1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_popup, parent, false);
                holder = new HomePopUpViewholder(view_1);
                break;
            case TYPE_DISCOUNTS:
                View view_2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_discount, parent, false);
                holder = new HomeDiscountViewHolder(view_2);
                break;
            case TYPE_LOTTERY:
                View view_3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_lottery, parent, false);
                holder = new HomeLotteryViewHolder(view_3);
                break;
            // The rsale type uses the draw-lot layout and holder.
            case TYPE_RSALE:
                View view_4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_draw_lot, parent, false);
                holder = new HomeDrawLotViewHolder(view_4);
                break;
            case TYPE_SLIDE:
                View view_5 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_slide, parent, false);
                holder = new HomeSlideViewHolder(view_5);
                break;
            case TYPE_NEWS:
                View view_6 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_news, parent, false);
                holder = new HomeNewsViewHolder(view_6);
                break;
            case TYPE_HEADER:
                // headView is non-null here, because getItemViewType gives TYPE_HEADER only when
                // getHeadViewCount is 1.
                holder = new Holder(headView);
                break;
            default:// a type not in types (getItemViewType gives 1000) shows as an empty row
                holder = new Holder(new View(parent.getContext()));
                break;
        }
        return holder;
    }

    /**
     * The type is recomputed from the position. The header and unknown types have no case, so
     * their holders are left as created.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_WEEKLY:
                fillWeeklyView((HomeWeeklyViewHolder) holder, list.get(position - getHeadViewCount()));
                break;
            case TYPE_POPUP:
                fillPopUpView((HomePopUpViewholder) holder, list.get(position - getHeadViewCount()), position - getHeadViewCount());
                break;
            case TYPE_DISCOUNTS:
                fillDiscountsView((HomeDiscountViewHolder) holder, list.get(position - getHeadViewCount()));
                break;
            case TYPE_LOTTERY:
                fillLotteryView((HomeLotteryViewHolder) holder, list.get(position - getHeadViewCount()));
                break;
            case TYPE_RSALE:
                fillDrawLotView((HomeDrawLotViewHolder) holder, list.get(position - getHeadViewCount()));

                break;
            case TYPE_SLIDE:
                fillSlideView((HomeSlideViewHolder) holder, list.get(position - getHeadViewCount()));
                break;
            case TYPE_NEWS:
                fillNewsView((HomeNewsViewHolder) holder, list.get(position - getHeadViewCount()));
                break;

        }

    }

    //填充视图
    private void fillSlideView(HomeSlideViewHolder holder, HomeItem homeItem) {
        // Shows the section title only when the item has one. The row's inner horizontal list then
        // shows all content entries as slides.
        if (TextUtils.isEmpty(homeItem.getTitle())) {
            holder.layoutTitle.setVisibility(View.GONE);
        } else {
            holder.layoutTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(homeItem.getTitle());
        }
        // A new horizontal layout manager is set on every bind, replacing the previous one on a
        // recycled holder.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        // The tag marks a RecyclerView that already has its spacing decoration. Without this
        // check, each rebind of a recycled holder would add another decoration and widen the gaps
        // again.
        String slide = (String) holder.recyclerView.getTag();
        if (TextUtils.isEmpty(slide)) {
            ItemSpaceDecoration itemSpaceDecoration = new ItemSpaceDecoration(0,0,30,0, 0, 0);
            holder.recyclerView.addItemDecoration(itemSpaceDecoration);
            holder.recyclerView.setTag("slide");
        }
        // A fresh adapter per bind means the slide list always reflects this item's content.
        holder.recyclerView.setAdapter(new HomeSlideAdapter(context,homeItem.getContent()));
        int screenWidth = Util.getWindowWidth();
        // padding is half the screen minus half a 186dp slide minus 18dp. For example, a 1080px
        // screen with 186dp = 558px and 18dp = 54px gives 540 - 279 - 54 = 207.
        int padding = (screenWidth/2) - (Util.dip2px(186))/2 - Util.dip2px(18);
        // With those numbers, the list smoothly scrolls 558 - 207 = 351px to the right.
        holder.recyclerView.smoothScrollBy(Util.dip2px(186)-padding, 0);
    }

    /**
     * Shows only the first content entry, so the item's content must contain at least one element.
     * The subtitle line is hidden when the subtitle is empty.
     */
    private void fillNewsView(HomeNewsViewHolder holder, HomeItem homeItem) {
        if (TextUtils.isEmpty(homeItem.getTitle())) {
            holder.layoutTitle.setVisibility(View.GONE);
        } else {
            holder.layoutTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(homeItem.getTitle());
        }
        HomeItem.ContentBean contentBean = homeItem.getContent().get(0);
        Util.loadImageWithPlaceHolder(context, contentBean.getPicUrl(), holder.img);
        holder.tvName.setText(contentBean.getTitle());
        if (TextUtils.isEmpty(contentBean.getSubtitle())) {
            holder.tvSubName.setVisibility(View.GONE);
        } else {
            holder.tvSubName.setVisibility(View.VISIBLE);
            holder.tvSubName.setText(contentBean.getSubtitle());
        }

        // The listener captures this bind's contentBean, so a recycled holder opens the target of
        // the row it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.goToTarget(context, contentBean.getSchema());
            }
        });

    }

    /**
     * Chooses one of three states by comparing the current time with the first content entry's
     * start and end times: before the start, between start and end, or at or after the end.
     */
    private void fillPopUpView(HomePopUpViewholder holder, HomeItem homeItem, int position) {
        // A recycled holder may still be the view of the timer of another index; that timer stops.
        if (holder.timeView.getTag() instanceof ViewTimer) {
            ((ViewTimer) holder.timeView.getTag()).cancel();
        }

        if (TextUtils.isEmpty(homeItem.getTitle())) {
            holder.layoutTitle.setVisibility(View.GONE);
        } else {
            holder.layoutTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(homeItem.getTitle());
        }
        HomeItem.ContentBean contentBean = homeItem.getContent().get(0);
        Util.loadImageWithPlaceHolder(context, contentBean.getPicUrl(), holder.img);
        holder.tvName.setText(contentBean.getName());
        // One clock reading serves both comparisons and the remaining-time calculation, so they
        // cannot disagree.
        long currentTime = System.currentTimeMillis();
        if (currentTime < contentBean.getStartTime()) {// 未开始
            holder.layoutEnd.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.GONE);
            // Removes any compound drawables from the label, so the not-started text shows without
            // an icon.
            holder.tvEnd.setCompoundDrawables(null, null, null, null);
            holder.tvEnd.setText("未开始");
            holder.tvEnd.setTextColor(context.getResources().getColor(R.color.gray_9B9B9B));
            holder.tvSubEnd.setTextColor(context.getResources().getColor(R.color.gray_9B9B9B));
            holder.tvSubEnd.setText(DateUtil.getFotmatTime(contentBean.getStartTime(),"yyyy.MM.dd HH:mm") + " 发售");
            holder.tvSubEnd.setVisibility(View.VISIBLE);
            // A not-started row only shows a toast and logs the event. It does not navigate.
            holder.itemView.setOnClickListener(v -> {
                Util.showToast(Util.getString(R.string.not_open));
                AnalyticsUtil.reportEvent("Home_popup");
            });
        } else if (currentTime < contentBean.getEndTime()) {// 进行中
            holder.layoutEnd.setVisibility(View.GONE);
            holder.timeView.setVisibility(View.VISIBLE);

            // Both branches start a new countdown for the remaining time, ticking each 1000ms. For
            // example, an end 60,000ms after now gives a 60,000ms timer. The else branch first
            // cancels the old timer at this index, so two timers never drive the row.
            ViewTimer viewTimer = timer.get(position);
            if (viewTimer == null) {
                viewTimer = new ViewTimer(contentBean.getEndTime() - currentTime, 1000);
                timer.put(position, viewTimer);
                viewTimer.start();
            } else {
                viewTimer.cancel();
                viewTimer = new ViewTimer(contentBean.getEndTime() - currentTime, 1000);
                timer.put(position, viewTimer);
                viewTimer.start();
            }
            // Tagging the time view with its timer lets the next bind of this holder cancel it at
            // the top of this method.
            viewTimer.setView(holder.timeView);
            holder.timeView.setTag(viewTimer);
            holder.itemView.setOnClickListener(v -> {
                Util.goToTarget(context, contentBean.getSchema());
                AnalyticsUtil.reportEvent("Home_popup");
            });
            // When the countdown ends, every row is rebound, so this row is checked against the
            // clock again and can move to the ended state.
            viewTimer.setOnFinishListener(new ViewTimer.OnFinishListener() {
                @Override
                public void onFinish() {
                    notifyDataSetChanged();
                }
            });
        } else {// 已结束
            holder.layoutEnd.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.GONE);
            holder.tvEnd.setCompoundDrawables(null, null, null, null);
            holder.tvEnd.setText("已结束");
            holder.tvEnd.setTextColor(context.getResources().getColor(R.color.gray_9B9B9B));
            holder.tvSubEnd.setTextColor(context.getResources().getColor(R.color.gray_9B9B9B));
            holder.tvSubEnd.setText(DateUtil.formatTimeMonth(contentBean.getStartTime()) + " - " + DateUtil.formatTimeMonth(contentBean.getEndTime()));
            holder.tvSubEnd.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Util.showToast(Util.getString(R.string.close));
                    AnalyticsUtil.reportEvent("Home_popup");
                }
            });
        }


    }

    /**
     * All the shown data comes from the first content entry: the banner image, the product list
     * for the three-column grid, and the header texts. The "查看全部" text and the banner both open
     * the item's "more" target.
     */
    private void fillDiscountsView(HomeDiscountViewHolder holder, HomeItem homeItem) {
        if (TextUtils.isEmpty(homeItem.getTitle())) {
            holder.layoutTitle.setVisibility(View.GONE);
        } else {
            holder.layoutTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(homeItem.getTitle());
        }
        holder.tvEnd.setText("查看全部");
        Util.loadImageWithPlaceHolder(context, homeItem.getContent().get(0).getPicUrl(), holder.img);
        // A new grid manager and adapter are set on each bind. Unlike the slide and weekly rows,
        // no spacing decoration is added, so no tag check is needed.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        holder.recyclerView.setAdapter(new HomeDiscountAdapter(homeItem.getContent().get(0).getPlist(), context));

        holder.tvEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.goToTarget(context,  homeItem.getMore());
            }
        });

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.goToTarget(context, homeItem.getMore());
            }
        });
        holder.tvName.setText(homeItem.getContent().get(0).getHeaderText());
        holder.tvSubName.setText(homeItem.getContent().get(0).getHeaderSubText());


    }

    /**
     * Used for the rsale type. It shows the first content entry, with the status labels chosen by
     * judgeState. A click opens the draw-lots screen for that entry's id.
     */
    private void fillDrawLotView(HomeDrawLotViewHolder holder, HomeItem homeItem) {
        HomeItem.ContentBean contentBean = homeItem.getContent().get(0);
        if (TextUtils.isEmpty(homeItem.getTitle())) {
            holder.layoutTitle.setVisibility(View.GONE);
        } else {
            holder.layoutTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(homeItem.getTitle());
        }
        Util.loadImageWithPlaceHolder(context, contentBean.getPicUrl(), holder.img);
        holder.tvName.setText(contentBean.getTitle());
        holder.tvSubEnd.setVisibility(View.VISIBLE);
        judgeState(holder, contentBean);
        holder.itemView.setOnClickListener(v -> {
            DrawLotsActivity.launch(context, contentBean.getId());
        });

    }

    /**
     * status chooses the main label. stype 1 uses the registration wording and the stop time for
     * the second line, while other stype values use the sale wording and the start time. Statuses
     * 1 and 2 produce the same texts, and status 4 gives the same year-to-month range for either
     * stype.
     */
    private void judgeState(HomeDrawLotViewHolder holder, HomeItem.ContentBean contentBean) {
        int status = contentBean.getStatus();
        int stype = contentBean.getStype();
        // Statuses not listed empty both texts, so none stays from the previous bind.
        switch (status) {
            case 0:
                holder.tvEnd.setText("即将开始");
                if (stype == 1) {
                    holder.tvSubEnd.setText(Util.getformatTimePoint(contentBean.getStartTime()) + " 登记");
                } else {
                    holder.tvSubEnd.setText(Util.getformatTimePoint(contentBean.getStartTime()) + " 发售");
                }
                break;
            case 1:
                if (stype == 1) {
                    holder.tvEnd.setText("登记中");
                    holder.tvSubEnd.setText(Util.getformatTimePoint(contentBean.getStopTime()) + " 截止");
                } else {
                    holder.tvEnd.setText("抢购中");
                    holder.tvSubEnd.setText(Util.getformatTimePoint(contentBean.getStartTime()) + " 发售");
                }
                break;
            case 2:
                if (stype == 1) {
                    holder.tvEnd.setText("登记中");
                    holder.tvSubEnd.setText(Util.getformatTimePoint(contentBean.getStopTime()) + " 截止");
                } else {
                    holder.tvEnd.setText("抢购中");
                    holder.tvSubEnd.setText(Util.getformatTimePoint(contentBean.getStartTime()) + " 发售");
                }

                break;
            case 3:
                holder.tvEnd.setText("名额已满");
                if (stype == 1) {
                    holder.tvSubEnd.setText(Util.getformatTimePoint(contentBean.getStopTime()) + " 截止");
                } else {
                    holder.tvSubEnd.setText(Util.getformatTimePoint(contentBean.getStartTime()) + " 发售");
                }

                break;
            case 4:
                holder.tvEnd.setText("已结束");
                if (stype == 1) {
                    holder.tvSubEnd.setText(DateUtil.formatTimeYear(contentBean.getStartTime()) + "-" + DateUtil.formatTimeMonth(contentBean.getEndTime()));
                } else {
                    holder.tvSubEnd.setText(DateUtil.formatTimeYear(contentBean.getStartTime()) + "-" + DateUtil.formatTimeMonth(contentBean.getEndTime()));
                }
                break;
            case 7://停止
                if (stype == 1) {
                    holder.tvEnd.setText("登记截止");
                    holder.tvSubEnd.setText(Util.getformatTimePoint(contentBean.getStopTime()) + " 截止");
                } else {
                    holder.tvEnd.setText("抢购截止");
                    holder.tvSubEnd.setText(Util.getformatTimePoint(contentBean.getStartTime()) + " 发售");
                }
                break;
            default:
                holder.tvEnd.setText("");
                holder.tvSubEnd.setText("");
                break;
        }


    }

    /**
     * Shows only the first content entry's image. A click opens that entry's schema and logs the
     * event.
     */
    private void fillLotteryView(HomeLotteryViewHolder holder, HomeItem homeItem) {
        if (TextUtils.isEmpty(homeItem.getTitle())) {
            holder.layoutTitle.setVisibility(View.GONE);
        } else {
            holder.layoutTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(homeItem.getTitle());
        }
        Util.loadImageWithPlaceHolder(context, homeItem.getContent().get(0).getPicUrl(), holder.img);
        holder.itemView.setOnClickListener(v -> {
            Util.goToTarget(context, homeItem.getContent().get(0).getSchema());
            AnalyticsUtil.reportEvent("Home_welfare");

        });


    }

    /**
     * Puts every content entry into a three-column grid. The "查看全部" text opens the item's "more"
     * target and logs the event.
     */
    private void fillWeeklyView(HomeWeeklyViewHolder holder, HomeItem homeItem) {
        if (TextUtils.isEmpty(homeItem.getTitle())) {
            holder.layoutTitle.setVisibility(View.GONE);
        } else {
            holder.layoutTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(homeItem.getTitle());
        }
        holder.tvEnd.setText("查看全部");
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));

        holder.recyclerView.setAdapter(new HomeWeeklyItemAdapter(homeItem.getContent(), context));
        // Same one-time decoration guard as the slide row, with its own tag value. Each holder
        // type has its own inner RecyclerView, so the tags never meet.
        String weekly = (String) holder.recyclerView.getTag();
        if (TextUtils.isEmpty(weekly)) {
            ItemSpaceDecoration itemSpaceDecoration = new ItemSpaceDecoration(0, 0, 10, 10);
            holder.recyclerView.addItemDecoration(itemSpaceDecoration);
            holder.recyclerView.setTag("weekly");
        }
        holder.tvEnd.setOnClickListener(v -> {
            Util.goToTarget(context, homeItem.getMore());
            AnalyticsUtil.reportEvent("Home_update");
        });
    }

    @Override
    public int getItemCount() {
        // Example: a header and 5 items give 6 rows. A null list gives only the header count.
        return list == null ? getHeadViewCount() : list.size() + getHeadViewCount();
    }


    /**
     * Wraps the header view for TYPE_HEADER, and an empty view for a type not in types.
     */
    class Holder extends RecyclerView.ViewHolder {
        /**
         * RecyclerView.ViewHolder rejects a null view, which is why TYPE_HEADER is returned only
         * when headView is set.
         */
        public Holder(View itemView) {
            super(itemView);
            if (itemView == headView) {
                return;
            }
        }
    }
}
