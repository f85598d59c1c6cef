/*
 * Builds the order-confirmation screen from the extras set by start: a "from" tag and a serialized
 * list of ShopItem lines, shown in a non-scrolling RecyclerView inside the page's scroll view. The
 * price comes from the cart singleton when from is "cart", and from the first line otherwise. The
 * default address is requested on start. It can be replaced through the address list or the
 * add-address flow, and both come back through onActivityResult. showAddress keeps mAddress and
 * the views in step. openPayment needs mAddress, posts the order parameters and passes the
 * server's order number and payable amount on to the payment screen.
 */
package com.minefen.innersect.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.model.Address;
import com.minefen.innersect.mvp.model.OrderDetailViewModel;
import com.minefen.innersect.mvp.model.ShopCart;
import com.minefen.innersect.mvp.model.ShopItem;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.payment.NewSelectPaymentActivity;
import com.minefen.innersect.ui.adapter.CommonAdapter;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Confirms an order of the chosen cart lines ("cart") or of a product bought now ("commodity"):
 * the lines, the address (the default one, another picked, or a new one) and the price; then
 * the order is made and paid on the payment screen.
 */
public class SettlementActivity extends BaseActivity {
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
    View mActionView;
    TextView mShopView;
    TextView mLoacationView;
    View mShopLayout;
    NestedScrollView mScrollView;
    Address mAddress;
    List<ShopItem> mItems;

    /**
     * The ArrayList goes in as a Serializable extra and is read back with getSerializableExtra in
     * initView. The "from" extra is read again by from() each time it is needed.
     */
    public static void start(Context context, String from, ArrayList<ShopItem> items) {
        Intent intent = new Intent(context, SettlementActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("items", items);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.shop_settlement);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView() {
        mItems = (List<ShopItem>) getIntent().getSerializableExtra("items");
        CommonAdapter<ShopItem> adapter = new CommonAdapter<>(CommonAdapter.SHOP_CART, R.layout.viewholder_settlement);
        adapter.addItems(mItems);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so that the list scrolls with the surrounding
        // NestedScrollView instead of on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
        mPriceView.setText(getString(R.string.shop_pay_price, price()));
        HttpUtil.toSubscribe(this, Api.getInstance().getDefaultAddress(AccountInfo.getInstance().getUserId()), new OnSubscriberListener<Address>() {
            @Override
            public void onSuccess(Address address) {
                showAddress(address);
            }
        });
    }

    String from() {
        return getIntent().getStringExtra("from");
    }

    String price() {
        // Example: with one line priced 120 and from "commodity", the first line's price is shown.
        // With from "cart", the lines are ignored and ShopCart supplies the total of the selected
        // cart lines.
        return "cart".equals(from()) ? ShopCart.getInstance().getSelectPrice() : String.valueOf(mItems.get(0).price);
    }

    /**
     * A null address, which occurs when the user has none yet, hides the address block and shows
     * the add button instead. mAddress is set either way, so openPayment sees the same state as
     * the screen.
     */
    void showAddress(Address address) {
        mAddress = address;
        mAddressContainer.setVisibility(address == null ? View.GONE : View.VISIBLE);
        mAddAddressView.setVisibility(address == null ? View.VISIBLE : View.GONE);
        if (address != null) {
            mNameView.setText(address.name);
            mTelView.setText(address.getMobile());
            mAddressView.setText(address.getAddress());
        }
    }

    void addAddress() {
        // Adding an address goes through LoginActivity with the ADD_ADDRESS target, and its
        // RESULT_OK reply lands in the else branch of onActivityResult.
        startActivityForResult(new Intent(this, LoginActivity.class).putExtra(LoginActivity.TARGET, LoginActivity.ADD_ADDRESS), ADD_ADDRESS);
    }

    void selectAddress() {
        startActivityForResult(new Intent(this, AddressListActivity.class), SELECT_ADDRESS);
    }

    /**
     * A picked address is shown, or the one just added.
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
            // The address list returns the picked address as a JSON string under
            // AddressListActivity.ADDRESS, and Gson turns it back into an Address.
            showAddress(new Gson().fromJson(data.getStringExtra(AddressListActivity.ADDRESS), Address.class));
        } else {
            HttpUtil.toSubscribe(this, Api.getInstance().getAddressList(AccountInfo.getInstance().getUserId()),
                    new OnSubscriberListener<List<Address>>() {
                        @Override
                        public void onSuccess(List<Address> addresses) {
                            // The freshly loaded list's last entry is shown as the address just
                            // added.
                            showAddress(addresses.get(addresses.size() - 1));
                        }
                    });
        }
    }

    /**
     * Only the first line's skuId and quantity go into the map, alongside the user id, the from
     * tag and the chosen address id. mAddress must be non-null, which openPayment checks before
     * calling this.
     */
    Map<String, String> orderParams() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", AccountInfo.getInstance().getUserId());
        params.put("from", from());
        params.put("addressId", String.valueOf(mAddress.id));
        params.put("skuId", String.valueOf(mItems.get(0).skuId));
        params.put("quantity", String.valueOf(mItems.get(0).quantity));
        return params;
    }

    /**
     * Makes the order and goes on to pay the price the server made.
     */
    void openPayment() {
        if (mAddress == null) {
            Util.showToast(this, getString(R.string.shop_add_address));
            return;
        }
        HttpUtil.toSubscribe(this, Api.getInstance().createOrder(HttpUtil.getRequest(orderParams())), new OnSubscriberListener<OrderDetailViewModel.Order>() {
            @Override
            public void onSuccess(OrderDetailViewModel.Order order) {
                // Flags the cart singleton to refresh before this screen is left.
                ShopCart.getInstance().setRefresh(true);
                // The amount handed on is the server's payableAmount, not the price shown here.
                // finish() then takes this screen off the back stack.
                NewSelectPaymentActivity.launch(SettlementActivity.this, order.orderNo, from(), order.payableAmount);
                finish();
            }
        });
    }
}
