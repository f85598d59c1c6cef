/*
 * Drives the cart screen through to a pickup order against the stub server. The first test adds
 * two sizes of one product and picks an address. It then changes which lines are chosen, deletes
 * one and opens the code screen. A direct HTTP request stands for the shop's scan, and the
 * resulting order is followed into its detail. The second test swaps the cart-list handler for one
 * that fails once and restores it in finally. position() maps a size to its index in the shared
 * ShopCart list.
 */
package com.minefen.innersect.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.datasource.net.ApiManager;
import com.minefen.innersect.datasource.net.NetApi;
import com.minefen.innersect.mvp.model.ShopCart;
import com.minefen.innersect.mvp.model.ShopItem;
import com.minefen.innersect.ui.adapter.OrdersAdapter;
import com.minefen.innersect.utils.Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

import static com.minefen.innersect.ui.activity.VloneFlow.click;
import static com.minefen.innersect.ui.activity.VloneFlow.clickRow;
import static com.minefen.innersect.ui.activity.VloneFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VloneSettlementActivityTest {

    @After
    public void leave() {
        VloneFlow.leave();
    }

    @Test
    public void choosesDeletesAndShowsThePickupCodeUntilTheShopScansIt() throws Exception {
        StubServer server = TestSupport.server();
        TestSupport.login();
        NetApi api = ApiManager.getApi(2);
        // Both SKUs share the product prefix 102 that position() matches, so they are two sizes of
        // one product.
        api.addShopCart("1", 1021, "BJ", 2).execute();
        api.addShopCart("1", 1022, "BJ", 2).execute();
        VloneListActivity grid = VloneFlow.list();
        click(grid, R.id.shop_cart_view);
        VloneSettlementActivity cart = next(grid, VloneSettlementActivity.class);
        // Only a lower bound is waited for, so the line count is then read from the shared cart
        // rather than assumed.
        TestSupport.await(() -> cart.mRecyclerView.getAdapter().getItemCount() >= 2 && cart.mNameView.length() > 0);
        List<ShopItem> lines = ShopCart.getInstance().getItems();
        int count = lines.size();

        // The second saved address, picked from the list, goes on the pickup order.
        click(cart, R.id.address_container);
        Intent pick = shadowOf(cart).getNextStartedActivity();
        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.recycler_view);
        TestSupport.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 2);
        clickRow(rows, 1);
        // The cart and the picker are built separately, so the chosen address is delivered by
        // hand.
        shadowOf(cart).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("小红", cart.mNameView.getText().toString());

        // Nothing chosen: no code.
        click(cart, R.id.select_all);
        TestSupport.await(() -> cart.mPriceView.getText().toString().equals("合计：￥0"));
        click(cart, R.id.code_view);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Choosing only the S line makes the total 699, the amount checked again on the code
        // screen and on the order.
        clickRow(cart.mRecyclerView, position("S"));
        TestSupport.await(() -> cart.mPriceView.getText().toString().equals("合计：￥699"));

        // Between the two action-menu taps, the row tap marks the M line and delete removes it,
        // leaving one line fewer.
        click(cart, R.id.action_menu);
        clickRow(cart.mRecyclerView, position("M"));
        click(cart, R.id.delete_view);
        TestSupport.await(() -> cart.mRecyclerView.getAdapter().getItemCount() == count - 1);
        click(cart, R.id.action_menu);
        click(cart, R.id.code_view);
        VloneQRCodeActivity code = next(cart, VloneQRCodeActivity.class);
        assertEquals("￥699", code.mPriceView.getText().toString());
        // A call comes in and ends: the screen goes on watching the cart.
        VloneFlow.pauseAndResume(code);

        // The shop scans the code: the chosen T-shirt becomes an order and the cart empties.
        String address = code.getIntent().getStringExtra("address_id");
        // The scan is played by calling the server's pickup endpoint with the address the code
        // screen carries; the screen has to notice the result itself.
        new OkHttpClient().newCall(new Request.Builder()
                .url(server.getBaseUrl() + "vlone/order/pickup?uid=1&addressId=" + address).build()).execute().close();
        TestSupport.await(() -> shadowOf(code).peekNextStartedActivity() != null);
        OrdersListActivity orderList = next(code, OrdersListActivity.class);
        assertTrue(api.getShopCartList("1", 1, 10).toBlocking().single().data.isEmpty());
        JsonArray orders = server.user("1").getAsJsonArray("orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("vlone", order.get("from").getAsString());
        assertEquals(699, order.get("payableAmount").getAsInt());
        assertEquals("小红", order.getAsJsonObject("address").get("consignee").getAsString());

        // Its detail: picked up at the shop, paid when it was made.
        RecyclerView detail = orderList.findViewById(R.id.recycler_view);
        TestSupport.await(() -> detail.getAdapter().getItemCount() > 0);
        clickRow(detail, 0);
        // Tapping an order replaces the list's adapter with OrdersAdapter, so the check waits for
        // that swap.
        TestSupport.await(() -> detail.getAdapter() instanceof OrdersAdapter);
        // The detail rows need a fresh layout before findViewHolderForAdapterPosition can return
        // rows 3 and 4.
        detail.layout(0, 0, 1000, 5000);
        assertEquals("门店自提", text(detail, 3, R.id.method_view));
        assertEquals("付款时间：" + Util.getFormatDate(order.get("createTime").getAsLong()), text(detail, 4, R.id.check_time));
    }

    @Test
    public void thePickupCodeWatchesOnAfterAFailedLook() throws Exception {
        StubServer server = TestSupport.server();
        TestSupport.login();
        ApiManager.getApi(2).addShopCart("1", 1021, "BJ", 2).execute();
        VloneListActivity grid = VloneFlow.list();
        click(grid, R.id.shop_cart_view);
        VloneSettlementActivity cart = next(grid, VloneSettlementActivity.class);
        TestSupport.await(() -> cart.mRecyclerView.getAdapter().getItemCount() > 0 && cart.mNameView.length() > 0);
        // The server fails the code screen's first look at the cart, then answers again.
        Field field = StubServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        StubServer.Handler list = ((Map<String, StubServer.Handler>) field.get(server)).get("/vlone/cart/list");
        AtomicBoolean failed = new AtomicBoolean();
        server.route("vlone/cart/list", request -> {
            // getAndSet(true) returns false only on the first call, so only the first request
            // throws and every later one reaches the original handler.
            if (failed.getAndSet(true)) {
                return list.handle(request);
            }
            throw new IllegalStateException("down for a moment");
        });
        try {
            click(cart, R.id.code_view);
            VloneQRCodeActivity code = next(cart, VloneQRCodeActivity.class);
            String address = code.getIntent().getStringExtra("address_id");
            new OkHttpClient().newCall(new Request.Builder()
                    .url(server.getBaseUrl() + "vlone/order/pickup?uid=1&addressId=" + address).build()).execute().close();
            TestSupport.await(() -> shadowOf(code).peekNextStartedActivity() != null);
            assertTrue(failed.get());
            next(code, OrdersListActivity.class);
        } finally {
            // Restoring in finally keeps the failing route from staying on the server if the test
            // fails.
            server.route("vlone/cart/list", list);
        }
    }

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The cart line of the T-shirt in that size. */
    private static int position(String size) {
        List<ShopItem> lines = ShopCart.getInstance().getItems();
        for (int i = 0; i < lines.size(); i++) {
            // Integer division keeps the product part of the SKU: 1021 / 10 and 1022 / 10 are both
            // 102.
            if (lines.get(i).skuId / 10 == 102 && lines.get(i).size.equals(size)) {
                return i;
            }
        }
        // Failing with the size named avoids returning an index that would tap the wrong row.
        throw new AssertionError("no line of size " + size);
    }
}
