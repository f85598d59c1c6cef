/*
 * Shows the user's draw entries, each with price, size, title and thumbnail, plus a status button
 * or a stamp image. onBindViewHolder resets the reused row, chooses the button text or stamp from
 * the status code, and then checks the entry's vte time. If vte has passed, a timeout stamp
 * replaces the button. Only rows that are not expired get a click listener, which opens a screen
 * chosen by status. setStateView is the one place that switches the button and the stamp between
 * shown and hidden.
 */
package com.minefen.innersect.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.draw_lots.DrawLotsActivity;
import com.minefen.innersect.draw_lots_info.DrawLotsInfoActivity;
import com.minefen.innersect.mvp.model.MyDrawLotsInfo;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;
import java.util.Date;

public class MyDrawLotsAdapter extends RecyclerView.Adapter<MyDrawLotsAdapter.ViewHolder> {

    ArrayList<MyDrawLotsInfo> list;
    Context context;

    public MyDrawLotsAdapter(ArrayList<MyDrawLotsInfo> list, Context context) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_drawlot, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    /**
     * Appends to the list held by the adapter without notifying the RecyclerView, so the caller
     * must trigger a refresh for the new rows to appear.
     */
    public void addList(ArrayList<MyDrawLotsInfo> list) {
        this.list.addAll(list);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MyDrawLotsInfo info = list.get(position);
        // Builds text such as "¥  399 | 42码" from a price of 399 and a size of 42.
        holder.tvPrice.setText("¥  " + info.getPrice() + " | " + info.getSize() + "码");
        Util.loadImage(context, info.getThumbnail(), holder.img);

        holder.tvName.setText(info.getTitle());
        // Views are recycled, so clickability and the button background are reset here before the
        // status-specific changes below.
        holder.btn.setClickable(false);
        holder.itemView.setClickable(false);
        // The layout's button colour, which status 2 replaces.
        holder.btn.setBackgroundColor(context.getResources().getColor(R.color.yellow_F8E638));
        // Statuses 0 to 2 show the button with a status label and hide the stamp; status 3 hides
        // the button and shows the used stamp; any other code leaves the visibility and text from
        // the row's previous binding.
        switch (info.getStatus()) {
            case 0:
                setStateView(holder, true, false, "等待抽签结果");

                break;
            case 1:
                setStateView(holder, true, false, "已中签");
                break;
            case 2:
                setStateView(holder, true, false, "未中签");

                holder.btn.setBackground(context.getResources().getDrawable(R.drawable.btn_item_draw_white));
                holder.itemView.setClickable(false);
                break;
            case 3:
                setStateView(holder, false, true, "");
                holder.imgState.setImageResource(R.drawable.icon_draw_used);
                holder.itemView.setClickable(false);

                break;
            default:
                break;
        }


        // vte is parsed as "yyyy-MM-dd HH:mm:ss"; a null vte skips the expiry check completely.
        if (info.getVte() != null) {
            long vTime = Util.getStringToDate(info.getVte(), "yyyy-MM-dd HH:mm:ss");
            long nowTime = new Date(System.currentTimeMillis()).getTime();
            // A used entry (status 3) keeps its used stamp even after vte has passed; any other
            // status gets the timeout stamp and the method returns before the listener below is
            // attached.
            if (vTime < nowTime&&info.getStatus()!=3) {
                setStateView(holder, false, true, "");
                holder.imgState.setImageResource(R.drawable.icon_draw_timeout);
                return;
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Statuses 0 and 2 open the draw screen by the entry's rid, status 1 opens the
                // info screen by its id, and taps on any other status do nothing.
                switch (info.getStatus()) {
                    case 0:
                        DrawLotsActivity.launch(context, info.getRid());
                        break;
                    case 1:
                        DrawLotsInfoActivity.launch(context, info.getId());
                        break;
                    case 2:
                        DrawLotsActivity.launch(context, info.getRid());
                        break;
                    default:
                        break;
                }


            }
        });
    }


    /**
     * INVISIBLE rather than GONE keeps the space of the hidden view in the layout, so rows stay
     * the same height whichever one is shown.
     */
    private void setStateView(ViewHolder holder, boolean isBtnShow, boolean isStateSHow, String btnText) {
        if (isBtnShow) {
            holder.btn.setVisibility(View.VISIBLE);
        } else {
            holder.btn.setVisibility(View.INVISIBLE);
        }
        if (isStateSHow) {
            holder.imgState.setVisibility(View.VISIBLE);
        } else {
            holder.imgState.setVisibility(View.INVISIBLE);
        }


        holder.btn.setText(btnText);
    }


    @Override
    public int getItemCount() {

        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;
        ImageView imgState;
        TextView tvName;
        TextView tvPrice;
        Button btn;


        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            btn = (Button) itemView.findViewById(R.id.btn);
            imgState = (ImageView) itemView.findViewById(R.id.img_state);
        }
    }
}
