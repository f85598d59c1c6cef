/*
 * Shows a list of pay channel codes as tappable rows, naming each channel through a string
 * resource when its code is known. The list passed in is used directly, so row count and contents
 * follow it. onBindViewHolder looks up the name and attaches a click handler that reports the raw
 * code to whatever listener is set at tap time.
 */
package com.minefen.innersect.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minefen.innersect.R;

import java.util.List;

/**
 * One row per pay channel code, as the pay channel setting lists them (with their quotes); a tap
 * hands the code to the listener.
 */
public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder> {
    private final List<String> channels;
    /**
     * May stay null, and taps are then ignored; it can be set or replaced after rows are bound
     * because it is read on each click.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String payment);
    }

    public PaymentAdapter(List<String> channels) {
        this.channels = channels;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String channel = channels.get(position);
        holder.nameView.setText(getName(holder.itemView, channel));
        // A fresh handler on each bind, since a recycled holder would otherwise report the code of
        // the row it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(channel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    /**
     * Codes are compared with their surrounding quote characters, so an unknown code such as
     * "other" falls through to the default and is shown as is, quotes included.
     */
    private static CharSequence getName(View view, String channel) {
        switch (channel) {
            case "\"aliAppPay\"":
                return view.getContext().getString(R.string.pay_alipay);
            case "\"wxAppPay\"":
                return view.getContext().getString(R.string.pay_wechat);
            case "\"paypalPay\"":
                return view.getContext().getString(R.string.pay_paypal);
            case "\"briroTor\"":
                return view.getContext().getString(R.string.pay_card);
            default:
                return channel;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        ViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_view);
        }
    }
}
