/*
 * Shows the shopping cart held in the shared ShopCart object and keeps it in step with the server.
 * onResume shows the cached lines when the refresh flag is clear, fetches the list when a user is
 * logged in, and otherwise shows an empty list. Every server call (fetch, select and quantity
 * change) goes through send, which stores the returned lines, clears the refresh flag and redraws
 * through show. Selections are never flipped locally: they are sent to the server, and the answer
 * redraws the list and the bottom bar.
 */
package com.minefen.innersect.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.minefen.innersect.NewBaseFragment;
import com.minefen.innersect.R;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.model.HttpResult;
import com.minefen.innersect.mvp.model.ShopCart;
import com.minefen.innersect.mvp.model.ShopCartInfo;
import com.minefen.innersect.mvp.model.ShopItem;
import com.minefen.innersect.net.Api;
import com.minefen.innersect.net.HttpUtil;
import com.minefen.innersect.net.OnSubscriberListener;
import com.minefen.innersect.ui.activity.SettlementActivity;
import com.minefen.innersect.ui.activity.ShopCartActivity;
import com.minefen.innersect.ui.adapter.BaseAdapter;
import com.minefen.innersect.ui.adapter.CommonAdapter;
import com.minefen.innersect.ui.adapter.ExtendAdapter;
import com.minefen.innersect.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * The cart: a tap on a line chooses it for payment or not, the last row shows the chosen total,
 * settle goes on with the chosen lines. from "homeCart" tells that the shop tab hosts it.
 */
public class ShopCartFragment extends NewBaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.select_all)
    CheckBox mSelectAll;
    @BindView(R.id.settle_view)
    TextView mActionView;
    /**
     * Replaced by a new adapter on every call to show.
     */
    ExtendAdapter<ShopItem> mAdapter;

    /**
     * show reads "from" to decide who shows the empty view: "homeCart" means the parent
     * ShopFragment, any other value means ShopCartActivity.
     */
    public static ShopCartFragment newInstance(String from) {
        ShopCartFragment fragment = new ShopCartFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_shop_cart;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A clear refresh flag means the cached items still match the server, so no request is
        // made.
        if (!ShopCart.getInstance().isRefresh()) {
            show(ShopCart.getInstance().getItems());
        } else if (AccountInfo.getInstance().isLogin()) {
            send(Api.getInstance().getShopCartList(AccountInfo.getInstance().getUserId(), 1, 100));
        } else {
            show(new ArrayList<ShopItem>());
        }
    }

    /**
     * Sends a cart call; the cart it answers is kept and shown.
     */
    void send(Observable<HttpResult<ShopCartInfo>> call) {
        HttpUtil.toSubscribe(context, call, new OnSubscriberListener<ShopCartInfo>() {
            @Override
            public void onSuccess(ShopCartInfo info) {
                // The items are stored before the flag is cleared, so the next onResume shows this
                // answer from the cache.
                ShopCart.getInstance().setItems(info.cartList);
                ShopCart.getInstance().setRefresh(false);
                // The answer can arrive after the view is destroyed, and show would then touch
                // unbound views.
                if (getView() != null) {
                    show(ShopCart.getInstance().getItems());
                }
            }
        });
    }

    /**
     * Base request map holding only the user id; each caller adds its own keys to the fresh map.
     */
    Map<String, String> params() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", AccountInfo.getInstance().getUserId());
        return params;
    }

    void show(List<ShopItem> items) {
        // The edit list (no from) leaves the empty view to the list shown after it.
        if (items.isEmpty() && getArguments() != null) {
            if ("homeCart".equals(getArguments().getString("from"))) {
                ((ShopFragment) getParentFragment()).showEmptyView();
            } else {
                ((ShopCartActivity) getActivity()).showEmptyView();
            }
        } else if (!items.isEmpty() && getParentFragment() instanceof ShopFragment) {
            ((ShopFragment) getParentFragment()).hideEmptyView();
        }
        // A fresh adapter drops the old rows, so the list always matches the items passed in.
        mAdapter = createAdapter();
        mAdapter.setListener(new BaseAdapter.OnItemClickListener<ShopItem>() {
            @Override
            public void onItemClick(int position, ShopItem item) {
                toggle(item, position);
            }
        });
        mAdapter.addItems(items);
        mRecyclerView.setAdapter(mAdapter);
        // The bar is recomputed from the shared cart, not from the items argument.
        updateBar();
    }

    ExtendAdapter<ShopItem> createAdapter() {
        return new ExtendAdapter<>(CommonAdapter.SHOP_CART, R.layout.viewholder_shop_cart, R.layout.viewholder_cart_price);
    }

    void updateBar() {
        List<ShopItem> chosen = chosen();
        // Checked only when at least one line is chosen and every line is: 3 of 3 checks it, 2 of
        // 3 or 0 of 0 leaves it unchecked.
        mSelectAll.setChecked(!chosen.isEmpty() && chosen.size() == ShopCart.getInstance().getItems().size());
        mActionView.setText(getString(R.string.shop_settle, chosen.size()));
    }

    /**
     * Chosen lines are those whose payment flag the server last returned as set.
     */
    List<ShopItem> chosen() {
        List<ShopItem> chosen = new ArrayList<>();
        for (ShopItem item : ShopCart.getInstance().getItems()) {
            if (item.payment) {
                chosen.add(item);
            }
        }
        return chosen;
    }

    /**
     * Joins the item ids with commas, so ids 12 and 7 give "12,7"; an empty list gives "".
     */
    static String ids(List<ShopItem> items) {
        List<String> ids = new ArrayList<>();
        for (ShopItem item : items) {
            ids.add(String.valueOf(item.id));
        }
        return TextUtils.join(",", ids);
    }

    /**
     * Asks the server for the opposite of the item's current flag; the row changes only when the
     * answer redraws the list.
     */
    void toggle(ShopItem item, int position) {
        List<ShopItem> items = new ArrayList<>();
        items.add(item);
        select(items, !item.payment);
    }

    @OnClick(R.id.select_all)
    void selectAll() {
        // The click has already toggled the checkbox, so isChecked is the wanted state and applies
        // to every line.
        select(ShopCart.getInstance().getItems(), mSelectAll.isChecked());
    }

    /**
     * Sends uid, the comma-joined ids and "true" or "false" as select.
     */
    private void select(List<ShopItem> items, boolean select) {
        Map<String, String> params = params();
        params.put("ids", ids(items));
        params.put("select", String.valueOf(select));
        send(Api.getInstance().selectShopCart(HttpUtil.getRequest(params)));
    }

    @OnClick(R.id.settle_view)
    void action() {
        // Settling with no chosen line only shows a hint.
        if (chosen().isEmpty()) {
            Util.showToast(context, getString(R.string.shop_choose_commodity));
            return;
        }
        // A new list of the chosen lines is handed over, tagged "cart" as its source.
        SettlementActivity.start(context, "cart", new ArrayList<>(chosen()));
    }

    /**
     * Sends the quantities of the lines to the server.
     */
    public void changeQuantity() {
        // An empty cart sends nothing.
        if (!ShopCart.getInstance().getItems().isEmpty()) {
            send(quantities());
        }
    }

    /**
     * Each line becomes a SkuCount of its id and quantity, and the list goes as JSON under "skus".
     */
    Observable<HttpResult<ShopCartInfo>> quantities() {
        List<ShopFragment.SkuCount> counts = new ArrayList<>();
        for (ShopItem item : ShopCart.getInstance().getItems()) {
            ShopFragment.SkuCount count = new ShopFragment.SkuCount();
            count.id = item.id;
            count.skuCount = item.quantity;
            counts.add(count);
        }
        Map<String, String> params = params();
        params.put("skus", new Gson().toJson(counts));
        return Api.getInstance().updateShopCart(HttpUtil.getRequest(params));
    }
}
