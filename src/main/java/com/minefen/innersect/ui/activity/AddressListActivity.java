/*
 * Loads the logged-in user's addresses once at creation and lists them. Tapping an address sets it
 * as the result and closes the screen.
 */
package com.minefen.innersect.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.model.Address;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.ui.adapter.BaseAdapter;
import com.minefen.innersect.ui.adapter.CommonAdapter;

import java.util.List;

/**
 * The user's addresses; the one tapped goes back to the caller (extra ADDRESS, as JSON).
 */
public class AddressListActivity extends BaseActivity {
    public static final String ADDRESS = "address";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected String getTitleString() {
        return getString(R.string.shop_address_list);
    }

    @Override
    protected void initView() {
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list is fetched by user id; a refused or failed call only shows a toast, leaving the
        // list without an adapter and so empty.
        HttpUtil.toSubscribe(this, Api.getInstance().getAddressList(AccountInfo.getInstance().getUserId()), new OnSubscriberListener<List<Address>>() {
            @Override
            public void onSuccess(List<Address> addresses) {
                // The adapter is created only after the addresses arrive, so nothing is shown
                // while loading.
                CommonAdapter<Address> adapter = new CommonAdapter<>(CommonAdapter.ADDRESS, R.layout.viewholder_address);
                adapter.setListener(new BaseAdapter.OnItemClickListener<Address>() {
                    @Override
                    public void onItemClick(int position, Address address) {
                        // The address is returned as a JSON string under ADDRESS, so the caller
                        // must parse it back into an Address; the result code is RESULT_OK.
                        setResult(RESULT_OK, new Intent().putExtra(ADDRESS, new Gson().toJson(address)));
                        finish();
                    }
                });
                adapter.addItems(addresses);
                recyclerView.setAdapter(adapter);
            }
        });
    }
}
