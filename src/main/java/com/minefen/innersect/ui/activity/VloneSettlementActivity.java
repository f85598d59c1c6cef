/*
 * Shows the user's store cart and lets them choose lines for a pickup order, delete lines and pick
 * an address before opening the pickup-code screen. The cart comes from VlonePresenter on each
 * resume and after each server change, and refresh recomputes the select-all box and the total.
 * Outside edit mode, a row tap or select-all sends the choice to the server and then reloads the
 * cart. In edit mode the checks only toggle local delete marks, which delete sends as a
 * comma-joined id list. The address starts as the server default and is replaced by one picked or
 * added on a child screen.
 */
package com.minefen.innersect.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetCallback;
import com.minefen.innersect.model.Address;
import com.minefen.innersect.mvp.model.ShopCart;
import com.minefen.innersect.mvp.model.ShopItem;
import com.minefen.innersect.mvp.presenter.VlonePresenter;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.ui.adapter.BaseAdapter;
import com.minefen.innersect.ui.adapter.viewholder.CommonViewHolder;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * The Vlone store cart: the checked lines go into the pickup order, whose price shows below;
 * the address, and the pickup code for the shop to scan. In edit mode the checks mark the lines
 * to delete.
 */
public class VloneSettlementActivity extends BaseActivity {
    /**
     * Request codes for onActivityResult; any RESULT_OK code other than SELECT_ADDRESS is handled
     * as a return from adding an address.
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
    TextView mActionMenu;
    View mEditBar;
    View mActionBar;
    TextView mDeleteView;
    CheckBox mAllSelectView;
    TextView mCodeView;

    private final VlonePresenter mPresenter = new VlonePresenter();
    private final CartAdapter mAdapter = new CartAdapter();
    /**
     * True while the checks mean marked to delete (ShopItem.delete) rather than in the order
     * (ShopItem.payment); the adapter, refresh and selectAll all branch on it.
     */
    private boolean mEditMode;
    /**
     * Null until the default address loads or one is picked; showCodeView will not go on while it
     * is null.
     */
    private Address mAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vlone_settlement;
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.vlone_cart);
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setListener(new BaseAdapter.OnItemClickListener<ShopItem>() {
            @Override
            public void onItemClick(int position, ShopItem item) {
                // In edit mode the toggle stays local until delete is pressed. Otherwise the
                // server records the opposite of the line's payment flag, and loadCart redraws
                // from its answer.
                if (mEditMode) {
                    item.delete = !item.delete;
                    refresh();
                } else {
                    select(String.valueOf(item.id), !item.payment);
                }
            }
        });
        // The address loads once; the cart is reloaded on every resume instead.
        loadDefaultAddress();
    }

    /**
     * The cart may have changed on the screens opened from here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadCart();
    }

    private void loadDefaultAddress() {
        HttpUtil.toSubscribe(this, Api.getInstance().getDefaultAddress(AccountInfo.getInstance().getUserId()), new OnSubscriberListener<Address>() {
            @Override
            public void onSuccess(Address address) {
                showAddress(address);
            }
        });
    }

    private void loadCart() {
        mPresenter.loadShopCart(new VlonePresenter.ViewCallback<List<ShopItem>>() {
            @Override
            public void success(List<ShopItem> data) {
                // The adapter keeps this list itself, so later changes to these ShopItem fields
                // show on the next refresh.
                mAdapter.setItems(data);
                refresh();
            }
        });
    }

    private void showAddress(Address address) {
        mAddress = address;
        // A null address shows the add-address prompt in place of the address block.
        mAddressContainer.setVisibility(address == null ? View.GONE : View.VISIBLE);
        mAddAddressView.setVisibility(address == null ? View.VISIBLE : View.GONE);
        if (address != null) {
            mNameView.setText(address.name);
            mTelView.setText(address.getMobile());
            mAddressView.setText(address.getAddress());
        }
    }

    private void refresh() {
        mAdapter.notifyDataSetChanged();
        // Starts true only for a non-empty list, so an empty cart leaves select-all unchecked.
        // Every line must then be marked (delete in edit mode, payment otherwise) for it to stay
        // true; lines marked true, false, true give false.
        boolean all = !mAdapter.items().isEmpty();
        for (ShopItem item : mAdapter.items()) {
            all &= mEditMode ? item.delete : item.payment;
        }
        mAllSelectView.setChecked(all);
        // The total is read from ShopCart.getSelectPrice, not summed from the rows here.
        mPriceView.setText(String.format("合计：￥%s", ShopCart.getInstance().getSelectPrice()));
    }

    /**
     * Chooses the lines (ids joined by commas) for the pickup order or leaves them out.
     */
    private void select(String ids, boolean select) {
        // Success reloads the cart so checks and total match the server; failure only shows the
        // message and leaves the rows unchanged.
        ApiManager.getApi(2).selectShopCart(AccountInfo.getInstance().getUserId(), ids, select).enqueue(new NetCallback<String>() {
            @Override
            public void onSucceed(String data) {
                loadCart();
            }

            @Override
            public void onFailed(String msg) {
                Util.showToast(msg);
            }
        });
    }

    void addAddress() {
        // Adding an address goes through LoginActivity with the ADD_ADDRESS target; its RESULT_OK
        // reaches the else branch of onActivityResult.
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
        // A cancelled child screen changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == SELECT_ADDRESS) {
            // The picked address arrives as JSON in the AddressListActivity.ADDRESS extra.
            showAddress(new Gson().fromJson(data.getStringExtra(AddressListActivity.ADDRESS), Address.class));
        } else {
            // The add screen sends no address back, so the default one is fetched again.
            loadDefaultAddress();
        }
    }

    void changeMod() {
        mEditMode = !mEditMode;
        // Switching mode either way clears every delete mark, so edit mode always starts with
        // nothing marked.
        for (ShopItem item : mAdapter.items()) {
            item.delete = false;
        }
        mActionMenu.setText(mEditMode ? R.string.vlone_done : R.string.vlone_edit);
        mEditBar.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
        mActionBar.setVisibility(mEditMode ? View.GONE : View.VISIBLE);
        refresh();
    }

    void delete() {
        // Only lines marked for deletion, whatever their payment flag; an empty string means
        // nothing is marked.
        String ids = ids(true, false);
        if (ids.isEmpty()) {
            Util.showToast(this, "请选择要删除的商品");
            return;
        }
        ApiManager.getApi(2).deleteShopCart(AccountInfo.getInstance().getUserId(), ids).enqueue(new NetCallback<String>() {
            @Override
            public void onSucceed(String data) {
                loadCart();
            }
        });
    }

    void selectAll() {
        // The box's current checked state becomes the target for every line.
        boolean checked = mAllSelectView.isChecked();
        if (mEditMode) {
            for (ShopItem item : mAdapter.items()) {
                item.delete = checked;
            }
            refresh();
        } else if (!mAdapter.items().isEmpty()) {
            // Outside edit mode all ids go to the server in one call; an empty cart sends nothing.
            select(ids(false, false), checked);
        }
    }

    /**
     * The ids of the lines marked to delete, of the chosen lines or of all, joined by commas.
     */
    private String ids(boolean delete, boolean chosen) {
        List<String> ids = new ArrayList<>();
        for (ShopItem item : mAdapter.items()) {
            // Each flag narrows the set only when true: (false, false) gives every line, (true,
            // false) the delete-marked ones, (false, true) the chosen ones. Ids 3 and 7 both
            // passing give "3,7".
            if ((!delete || item.delete) && (!chosen || item.payment)) {
                ids.add(String.valueOf(item.id));
            }
        }
        return TextUtils.join(",", ids);
    }

    void showCodeView() {
        // An address and at least one chosen line are both needed before the pickup-code screen
        // opens; only the address id is passed along.
        if (mAddress == null) {
            Util.showToast(this, getString(R.string.vlone_add_address));
        } else if (ids(false, true).isEmpty()) {
            Util.showToast(this, "请选择商品");
        } else {
            Intent intent = new Intent(this, VloneQRCodeActivity.class);
            intent.putExtra("address_id", String.valueOf(mAddress.id));
            startActivity(intent);
        }
    }

    private class CartAdapter extends BaseAdapter<ShopItem> {
        /**
         * Returns BaseAdapter's own list, not a copy, so changes to its items show on the next
         * refresh.
         */
        List<ShopItem> items() {
            return mContent;
        }

        void setItems(List<ShopItem> items) {
            // Takes the caller's list without copying; nothing is redrawn until refresh or a
            // notify call.
            mContent = items;
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.viewholder_vlone_cart;
        }

        @Override
        protected void fillViewHolder(CommonViewHolder holder, int position, ShopItem item) {
            ((CheckBox) holder.get(R.id.check_box)).setChecked(mEditMode ? item.delete : item.payment);
            ((TextView) holder.get(R.id.name_view)).setText(item.name.replaceAll("\\\\n", " "));
            ((TextView) holder.get(R.id.size_view)).setText(item.size);
            ((TextView) holder.get(R.id.price_view)).setText("￥" + item.price);
            ((TextView) holder.get(R.id.quantity_view)).setText("x" + item.quantity);
        }
    }
}
