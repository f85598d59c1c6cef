/*
 * Lays out one order's detail screen as a RecyclerView list: a status row, an address row, one row
 * per product, a price row and an order-info row. The row type comes from the position and the
 * product count alone. onCreateViewHolder inflates the layout for that type, and onBindViewHolder
 * fills it from the single OrderDetailInfo held in mOrder. The order code from getOrderCode
 * decides which hints, countdown, buttons and payment details appear. setOrders must come before
 * binding, since every bind reads mOrder, and release() cancels the payment countdown that the
 * status row starts.
 */
package com.minefen.innersect.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.socks.library.KLog;
import com.minefen.innersect.R;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.mvp.model.Commodity;
import com.minefen.innersect.mvp.model.DeliverInfo;
import com.minefen.innersect.mvp.model.OrderDetailInfo;
import com.minefen.innersect.payment.NewSelectPaymentActivity;
import com.minefen.innersect.ui.activity.CommodityDetailActivity;
import com.minefen.innersect.ui.activity.HelpActivity;
import com.minefen.innersect.ui.activity.LogisticsActivity;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;
import com.minefen.innersect.utils.Util;

/**
 * Rows run in a fixed order. With n products, position 0 is the status, 1 the address, 2 to n+1
 * the products, n+2 the prices and n+3 the order info. For example, 3 products give 7 rows, with
 * products at 2, 3 and 4, prices at 5 and info at 6.
 */
public class OrdersAdapter extends RecyclerView.Adapter<CommonViewHolder> {
    /**
     * View type ids shared by getItemViewType and onCreateViewHolder; each maps to one layout.
     */
    static final int ORDER_STATE = 0;
    static final int ADDRESS_INFO = 1;
    static final int COMMODITY_LIST = 2;
    static final int PRICE_INFO = 3;
    static final int ORDER_INFO = 4;


    /**
     * The only data source for every row; null means the list is empty.
     */
    private OrderDetailInfo mOrder;
    private View.OnClickListener mListener;
    /**
     * At most one countdown is held, so starting a new one first cancels the old one through
     * release().
     */
    CountDownTimer mTimer;

    /**
     * Checks the fixed first two slots, then the two trailing slots relative to the product count,
     * and treats everything in between as a product. It needs mOrder to be set, which getItemCount
     * guarantees by returning 0 when it is null.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        if (position == 0) {
            type = ORDER_STATE;
        } else if (position == 1) {
            type = ADDRESS_INFO;
        } else if (position == mOrder.product.size() + 2) {
            type = PRICE_INFO;
        } else if (position == mOrder.product.size() + 3){
            type = ORDER_INFO;
        } else {
            type = COMMODITY_LIST;
        }
        return type;
    }

    /**
     * Only stores the order and calls no notify method, so bound rows keep their old content until
     * the list is refreshed.
     */
    public void setOrders(OrderDetailInfo orders) {
        mOrder = orders;
    }

    /**
     * Used only by the order-info row's action button when the order code is 1.
     */
    public void setListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Reads the order code once for all row kinds. Each case looks its views up by id in the
     * layout that onCreateViewHolder inflated for the same type.
     */
    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        int code = mOrder.getOrderCode();
        final Context context = holder.itemView.getContext();
        int type = getItemViewType(position);
        switch (type) {
            case ORDER_STATE: {

                TextView stateView = holder.get(R.id.order_state);
                String orderState = mOrder.getOrderStatus();
                final TextView desView = holder.get(R.id.order_des);
                TextView actionView = holder.get(R.id.action_view);

                stateView.setText(orderState);
                // Code 1 shows the pay button and a countdown of the remaining time that ticks
                // once per second. Tapping the button opens payment with the order number and
                // payable amount.
                if (code == 1) {
                    actionView.setVisibility(View.VISIBLE);
                    actionView.setText(Util.getString(R.string.pay_immediately));
                    long time = mOrder.getOrderLeftTime();

                    // The timer writes into desView on each tick until it finishes or release()
                    // cancels it, as it does here when the row is bound again.
                    release();
                    mTimer = new CountDownTimer(time, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            String des = Util.getString(R.string.reserve_time) + Util.convertTime(millisUntilFinished);
                            desView.setText(des);
                        }

                        @Override
                        public void onFinish() {
                            KLog.d("订单已过期");
                        }
                    };
                    mTimer.start();
                    actionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            NewSelectPaymentActivity.launch(context, mOrder.orderNo, "order_detail", mOrder.payableAmount);
                        }
                    });
                }
                // Codes 2 and 4 only set a fixed hint; the shipping branch below may overwrite the
                // code 4 hint.
                if (code == 2) {
                    desView.setText(Util.getString(R.string.product_wait));
                }
                if (code == 4) {
                    desView.setText(Util.getString(R.string.arrive_hint));
                }

                // The string literal is compared as given, and only codes 3 and 4 qualify. The
                // hint is cleared first, so the field stays blank until the delivery lookup
                // answers, and stays blank if that lookup returns no entries.
                if (mOrder.shippingMethod.equals("11") && (code == 3 || code == 4)) {
                    actionView.setText(Util.getString(R.string.track));
                    desView.setText("");
                    actionView.setVisibility(View.VISIBLE);
                    // The request is asynchronous, and its result is written into desView captured
                    // at bind time.
                    ApiManager.getApi(2).getDeliverInfo(mOrder.orderNo).enqueue(new NetCallback<DeliverInfo>() {
                        @Override
                        public void onSucceed(DeliverInfo deliverInfo) {
                            // Only the first shippingInfo entry is shown; a null or empty result
                            // leaves the cleared text.
                            if (deliverInfo != null && deliverInfo.shippingInfo != null && !deliverInfo.shippingInfo.isEmpty()) {
                                desView.setText(deliverInfo.shippingInfo.get(0).context);
                            }
                        }
                    });
                    actionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Util.startActivity(context, LogisticsActivity.class, "orderNo", mOrder.orderNo);
                        }
                    });
                }

                break;
            }
            case ADDRESS_INFO: {
                ((TextView) holder.get(R.id.name_view)).setText(mOrder.address.consignee);
                ((TextView) holder.get(R.id.tel_view)).setText(mOrder.address.mobile);
                ((TextView) holder.get(R.id.address_view)).setText(mOrder.address.getAddress());

                break;
            }
            case COMMODITY_LIST: {
                // Product rows start at position 2, so subtracting 2 gives the index into
                // mOrder.product. For example, position 4 is product 2.
                final Commodity commodity = mOrder.product.get(position - 2);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommodityDetailActivity.start(context, commodity.productId);
                    }
                });
                ((TextView) holder.get(R.id.price_view)).setText("￥" + commodity.salePrice);
                ImageView imageView = holder.get(R.id.icon_view);
                Glide.with(context).load(commodity.skuThumbnail).placeholder(new ColorDrawable(Color.BLACK)).crossFade().into(imageView);
                if (commodity.isPreSale()) {
                    holder.get(R.id.pre_sale).setVisibility(View.VISIBLE);
                } else {
                    holder.get(R.id.pre_sale).setVisibility(View.GONE);
                }
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
                // That exception is swallowed, and the background is left as it was.
                if (commodity.skuColor != null) {
                    try {
                        ((TextView) holder.get(R.id.color_view)).setBackgroundColor(Color.parseColor(commodity.skuColor));
                    } catch (IllegalArgumentException ignore) {
                    }
                }
                ((TextView) holder.get(R.id.name_view)).setText(commodity.getName());
                ((TextView) holder.get(R.id.quantity_view)).setText("x" + commodity.quantity);
                final TextView view = holder.get(R.id.size_view);
                // A null size falls back to the date text from getSkuDate.
                if (commodity.skuSize != null) {
                    view.setText(commodity.skuSize);
                } else {
                    view.setText(commodity.getSkuDate());
                }
                break;
            }
            case PRICE_INFO: {
                ((TextView) holder.get(R.id.transport_price)).setText("￥" + mOrder.deliveryAmount);
                ((TextView) holder.get(R.id.commodity_price)).setText("￥" + mOrder.totalAmount);
                ((TextView) holder.get(R.id.discount_view)).setText("￥" + mOrder.discountAmount);
                // The method row is forced visible on every bind and holds the text from getShip.
                holder.get(R.id.method_layout).setVisibility(View.VISIBLE);
                ((TextView) holder.get(R.id.method_view)).setText(mOrder.getShip());

                break;
            }
            case ORDER_INFO: {
                TextView codeView = holder.get(R.id.orders_code);
                TextView timeView = holder.get(R.id.orders_time);
                TextView checkTime = holder.get(R.id.check_time);
                TextView checkView = holder.get(R.id.check_method);
                TextView actionView = holder.get(R.id.action_view);
                String format = context.getString(R.string.order_code);
                codeView.setText(String.format(format, mOrder.orderNo));
                timeView.setText(Util.getString(R.string.order_time) + Util.getFormatDate(mOrder.createTime));
                // Code 1 shows the action button wired to the external listener, and code 5 adds
                // nothing. Every other code, 4 included, shows the paid time and the payment
                // style.
                switch (code) {
                    case 1: {
                        actionView.setVisibility(View.VISIBLE);
                        actionView.setOnClickListener(mListener);
                        break;
                    }
                    case 5: {
                        break;
                    }
                    default: {
                        checkTime.setText(Util.getString(R.string.check_time) + Util.getFormatDate(mOrder.paidTime));
                        checkView.setVisibility(View.VISIBLE);
                        String payStyle = mOrder.getPayStyle();
                        checkView.setText(Util.getString(R.string.pay_style) + payStyle);
                        // A payment style of exactly "no" hides the style line again after it was
                        // made visible.
                        if (payStyle.equals("no")) {
                            checkView.setVisibility(View.GONE);
                        }
                        checkTime.setVisibility(View.VISIBLE);
                    }
                }
                // This runs after the switch, so for code 4 the apply button, which opens the help
                // screen, is added on top of the paid details.
                if (code == 4) {
                    actionView.setVisibility(View.VISIBLE);
                    actionView.setText(Util.getString(R.string.apply));
                    actionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Util.startActivity(view.getContext(), HelpActivity.class);
                        }
                    });
                }
            }
        }
    }

    /**
     * Safe to call when no timer was started. It cancels the tick callbacks but keeps the
     * reference.
     */
    public void release() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    public int getItemCount() {
        // Two header rows plus two trailing rows surround the products, so an order with no
        // products still yields 4 rows.
        return mOrder == null ? 0 : mOrder.product.size() + 4;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType always comes from getItemViewType, so one of the five cases matches and view is
        // set.
        View view = null;
        switch (viewType) {
            case ORDER_STATE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_order_state, parent, false);
                break;
            case ADDRESS_INFO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_show_address, parent, false);
                break;
            case COMMODITY_LIST:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_settlement, parent, false);
                break;
            case PRICE_INFO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_order_price, parent, false);
                break;
            case ORDER_INFO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_orders_info, parent, false);
                break;
        }

        return new CommonViewHolder(view);
    }
}
