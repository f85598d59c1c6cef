/*
 * Confirms an order of a single ticket. The TicketTime from the "ticket" extra is shown as a
 * one-row list with its price, and the user's default address is requested at once. The address
 * can be replaced by picking one from the address list, or is reloaded after a new one is added;
 * both come back through onActivityResult. showAddress keeps mAddress and the address views in
 * step. openPayment needs an address, creates the order from the ticket's productId and the
 * address id, and passes the server's order number and payable amount to the payment screen.
 */
package com.minefen.innersect.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.model.Address;
import com.minefen.innersect.mvp.model.OrderDetailViewModel;
import com.minefen.innersect.mvp.model.TicketTime;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.payment.NewSelectPaymentActivity;
import com.minefen.innersect.ui.adapter.BaseAdapter;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;
import com.minefen.innersect.utils.DateUtil;
import com.minefen.innersect.utils.Util;

import java.util.Collections;

/**
 * Confirms an order of one ticket (extra "ticket"): the ticket, the address it is posted to (the
 * default one, another picked, or a new one) and the price; the order is made on the way to the
 * payment screen.
 */
public class TicketSettlementActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell which screen returned.
     */
    static final int SELECT_ADDRESS = 1;
    static final int ADD_ADDRESS = 2;
    RecyclerView mRecyclerView;
    TextView mNameView;
    TextView mTelView;
    TextView mAddressView;
    View mAddAddressView;
    View mAddressContainer;
    TextView mPriceView;
    TicketTime mTicket;
    Address mAddress;

    public static void start(Context context, TicketTime ticket) {
        // The ticket is read back with getSerializableExtra in initView.
        context.startActivity(new Intent(context, TicketSettlementActivity.class).putExtra("ticket", ticket));
    }

    @Override
    protected int getLayoutId() {
        // Shares its layout and title with the shop settlement screen.
        return R.layout.activity_settlement;
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.shop_settlement);
    }

    @Override
    protected void initView() {
        mTicket = (TicketTime) getIntent().getSerializableExtra("ticket");
        BaseAdapter<TicketTime> adapter = new BaseAdapter<TicketTime>() {
            @Override
            protected int getLayoutId(int viewType) {
                return R.layout.viewholder_ticket;
            }

            @Override
            protected void fillViewHolder(CommonViewHolder holder, int position, TicketTime data) {
                ((TextView) holder.get(R.id.title_view)).setText(data.title);
                ((TextView) holder.get(R.id.time_view)).setText(DateUtil.formatTimeMonthHour(data.pst)
                        + " - " + DateUtil.formatTimeMonthHour(data.pet));
                ((TextView) holder.get(R.id.price_view)).setText(getString(R.string.ticket_price, data.price));
            }
        };
        // The adapter holds just this one ticket.
        adapter.addItems(Collections.singletonList(mTicket));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // The total shown is this single ticket's price, while the amount actually paid comes from
        // the created order.
        mPriceView.setText(getString(R.string.shop_pay_price, String.valueOf(mTicket.price)));
        loadDefaultAddress();
    }

    /**
     * Used both at start and after a new address has been saved.
     */
    private void loadDefaultAddress() {
        HttpUtil.toSubscribe(this, Api.getInstance().getDefaultAddress(AccountInfo.getInstance().getUserId()), new OnSubscriberListener<Address>() {
            @Override
            public void onSuccess(Address address) {
                showAddress(address);
            }
        });
    }

    void showAddress(Address address) {
        mAddress = address;
        // A null address hides the details block and shows the add button. mAddress is set either
        // way, so openPayment sees what the screen shows.
        mAddressContainer.setVisibility(address == null ? View.GONE : View.VISIBLE);
        mAddAddressView.setVisibility(address == null ? View.VISIBLE : View.GONE);
        if (address != null) {
            mNameView.setText(address.name);
            mTelView.setText(address.getMobile());
            mAddressView.setText(address.getAddress());
        }
    }

    void addAddress() {
        // The add-address flow goes through LoginActivity with the ADD_ADDRESS target, and a
        // RESULT_OK return reloads the default address.
        startActivityForResult(new Intent(this, LoginActivity.class).putExtra(LoginActivity.TARGET, LoginActivity.ADD_ADDRESS), ADD_ADDRESS);
    }

    void selectAddress() {
        startActivityForResult(new Intent(this, AddressListActivity.class), SELECT_ADDRESS);
    }

    /**
     * A picked address is shown; after a new one is saved the default one is loaded again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK keeps the current address, and data is read only after
        // this check.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == SELECT_ADDRESS) {
            // The picked address arrives as JSON under AddressListActivity.ADDRESS and is parsed
            // with Gson.
            showAddress(new Gson().fromJson(data.getStringExtra(AddressListActivity.ADDRESS), Address.class));
        } else {
            // After an address is added, the default address is fetched again instead of the new
            // entry being read back.
            loadDefaultAddress();
        }
    }

    /**
     * Makes the order and goes on to pay it; leaving the payment screen ends on the orders.
     */
    void openPayment() {
        if (mAddress == null) {
            Util.showToast(this, getString(R.string.shop_add_address));
            return;
        }
        // Sends the user id, the ticket's productId and the chosen address id through the same
        // ApiManager.getApi(2) client that the ticket list uses.
        ApiManager.getApi(2).addTicketOrder(AccountInfo.getInstance().getUserId(), mTicket.productId, mAddress.id)
                .enqueue(new NetCallback<OrderDetailViewModel.Order>() {
                    @Override
                    public void onSucceed(OrderDetailViewModel.Order order) {
                        // The payment screen gets "order_detail" as its source tag together with
                        // the server's payableAmount. This screen then finishes so that it is not
                        // left on the back stack.
                        NewSelectPaymentActivity.launch(TicketSettlementActivity.this, order.orderNo, "order_detail", order.payableAmount);
                        finish();
                    }

                    @Override
                    public void onFailed(String msg) {
                        // On failure the server's message is shown and the user stays here, so
                        // they can try again.
                        Util.showToast(TicketSettlementActivity.this, msg);
                    }
                });
    }
}
