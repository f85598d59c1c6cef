/*
 * Shows schedule entries with a title, an image, a status and start and end times. Tapping an
 * entry either opens its redirect target or, for other statuses, goes to reservation or to login.
 */
package com.minefen.innersect.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.mvp.model.Agenda;
import com.minefen.innersect.ui.activity.LoginActivity;
import com.minefen.innersect.ui.activity.ReservationActivity;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;
import com.minefen.innersect.utils.Util;

public class ScheduleAdapter extends BaseAdapter<Agenda> {
    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.viewholder_schedule;
    }

    @Override
    protected void fillViewHolder(CommonViewHolder holder, int position, final Agenda data) {
        final Context context = holder.itemView.getContext();
        ((TextView) holder.get(R.id.title_view)).setText(data.title);
        ImageView imageView = holder.get(R.id.icon_view);
        Util.loadImage(context, data.imgUrl, imageView);
        TextView state = holder.get(R.id.state_view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 5 goes straight to the entry's redirect target without checking login.
                // Any other status needs a logged-in account to open the reservation screen for
                // data.id; otherwise it opens login.
                if (data.status == 5) {
                    Util.openTarget(context, data.redirectTo, " ");
                } else {
                    if (AccountInfo.getInstance().isLogin()) {
                        ReservationActivity.start(context, data.id);
                    } else {
                        Util.startActivity(context, LoginActivity.class);
                    }
                }
            }
        });
        state.setText(data.getStatus());
        ((TextView) holder.get(R.id.start_time)).setText(Util.getFormatDate(data.startTime, "HH:mm"));
        ((TextView) holder.get(R.id.end_time)).setText(Util.getFormatDate(data.endTime, "HH:mm"));

        // The divider is hidden only on the last row. The else branch restores it, because a
        // recycled holder may have been the last row before.
        if (position == getItemCount() - 1) {
            holder.get(R.id.line).setVisibility(View.GONE);
        } else {
            holder.get(R.id.line).setVisibility(View.VISIBLE);
        }
    }
}
