/*
 * Holds the text views of one shipping-record row and fills them from a DeliverInfo.ShippingInfo
 * entry: its context goes to the logistics view and its time to the time view.
 */
package com.minefen.innersect.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.mvp.model.DeliverInfo;

public class LogisticsViewHolder extends BaseViewHolder<DeliverInfo.ShippingInfo> {


    public TextView contentView;
    public TextView timeView;

    public LogisticsViewHolder(View itemView) {
        super(itemView);
        contentView = (TextView) itemView.findViewById(R.id.logistics_view);
        timeView = (TextView) itemView.findViewById(R.id.time_view);
    }

    @Override
    public void bindViewHolder(DeliverInfo.ShippingInfo data, int position) {
        contentView.setText(data.context);
        timeView.setText(data.time);
    }
}
