/*
 * Walks checkout against the stub server: settling a cart into the payment screen after switching
 * address, the pre-sale badge on settlement rows, and paying once for a won draw award.
 * ShopTestSupport.cart seeds the cart; each screen is built from the intent the previous one
 * started, and results are fed back with receiveResult as the framework would. The click helper
 * idles the main looper before each click so debounced listeners take it, and text reads a
 * TextView as a string. addAddress fills the add-address form hosted by LoginActivity and returns
 * to the settlement with the new address.
 */
package com.minefen.innersect.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.draw_lots_info.DrawLotsInfoActivity;
import com.minefen.innersect.payment.NewSelectPaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settling the cart (from ShopCartActivity) and an award: an address picked or added, the order,
 * the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementActivityTest {

    @Test
    public void settlesTheCartWithAnotherAddress() {
        // 板鞋 (899, size 41).
        ShopTestSupport.cart(400);
        // The controller is kept so the cart can later be paused and resumed after the order.
        ActivityController<ShopCartActivity> cart = Robolectric.buildActivity(ShopCartActivity.class).setup();
        RecyclerView list = cart.get().findViewById(R.id.recycler_view);
        // Waits for the adapter to be set and loaded; one seeded product gives 2 rows here.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        cart.get().findViewById(R.id.settle_view).performClick();
        Intent settle = shadowOf(cart.get()).getNextStartedActivity();
        // The from extra marks where the order came from and is passed on to the payment screen.
        assertEquals("cart", settle.getStringExtra("from"));

        SettlementActivity activity = Robolectric.buildActivity(SettlementActivity.class, settle).setup().get();
        // The default address loads asynchronously; its name filling in marks the page as ready.
        TestSupport.await(() -> text(activity, R.id.name_view).equals("小明"));
        assertEquals("合计：￥899", text(activity, R.id.info_view));

        // Another address from the list.
        click(activity, R.id.address_container);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.recycler_view);
        // At least two rows must be laid out so the second address can be clicked.
        TestSupport.await(() -> rows.getAdapter() != null && rows.getChildCount() >= 2);
        rows.getChildAt(1).performClick();
        // Clicking an address row sets it as the result and finishes the list.
        assertTrue(addresses.isFinishing());
        // The list's result intent answers the pick request, which replaces the address the
        // settlement shows.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("小红", text(activity, R.id.name_view));

        click(activity, R.id.action_view);
        // Placing the order is asynchronous; the payment screen starts only once the server has
        // accepted it.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSelectPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The total equals the one product's price, 899, passed as a float extra.
        assertEquals(899f, pay.getFloatExtra("totalPrice", 0), 0);
        assertEquals("cart", pay.getStringExtra("from"));

        // Back on the cart: the ordered line has gone, the empty cart leads home.
        cart.pause().resume();
        TestSupport.await(() -> cart.get().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        click(cart.get(), R.id.go_shopping);
        assertEquals(NewHomeActivity.class.getName(), shadowOf(cart.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyPreSaleLinesShowTheBadge() {
        // 帽子 (a pre-sale store) and 板鞋 (the shop).
        ShopTestSupport.cart(300, 400);
        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        // Two seeded products give 3 cart rows.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        cart.findViewById(R.id.settle_view).performClick();
        SettlementActivity activity = Robolectric.buildActivity(SettlementActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        // One row bound to each line in turn (帽子 first), as a reused row is.
        RecyclerView lines = activity.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = lines.getAdapter();
        // One holder bound twice in turn, so a visibility left from the first bind would show on
        // the second if the adapter did not reset it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(lines, 0);
        for (int i = 0; i < 2; i++) {
            adapter.bindViewHolder(holder, i);
            String name = ((TextView) holder.itemView.findViewById(R.id.name_view)).getText().toString();
            // Only the pre-sale line shows pre_sale; the other row must be GONE even after reuse.
            assertEquals(name.equals("帽子") ? View.VISIBLE : View.GONE, holder.itemView.findViewById(R.id.pre_sale).getVisibility());
        }
    }

    @Test
    public void settlesAWonDrawOnceToANewAddress() {
        // Draw awards need a logged-in user; record 101 is this user's winning record.
        TestSupport.login();
        NewHomeActivity home = Robolectric.setupActivity(NewHomeActivity.class);
        DrawLotsInfoActivity.launch(home, 101);
        DrawLotsInfoActivity info = Robolectric.buildActivity(DrawLotsInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The pay button works once the award's product has come.
        TestSupport.await(() -> {
            info.findViewById(R.id.btn).performClick();
            return shadowOf(info).peekNextStartedActivity() != null;
        });
        Intent award = shadowOf(info).getNextStartedActivity();
        // 1599 less wprice 300; the server prices the order from the record, not from the amount sent.
        assertEquals(1299f, award.getFloatExtra("amount", 0), 0);
        // Setting the amount to 1 shows the server ignores it: the screen shows 1.0, yet the
        // payment total stays 1299.
        award.putExtra("amount", 1f);
        // Two passes over the same award: the first orders it, the second must be refused with the
        // already-ordered toast.
        for (String refusal : new String[]{null, "该奖品已下单"}) {
            AwardSettlementActivity activity = Robolectric.buildActivity(AwardSettlementActivity.class, award).setup().get();
            TestSupport.await(() -> text(activity, R.id.name_view).length() > 0);
            assertEquals("合计：￥1.0", text(activity, R.id.info_view));
            if (refusal == null) {
                // Only the first pass adds an address; the second pass finds it already set.
                addAddress(activity);
            }
            click(activity, R.id.action_view);
            if (refusal == null) {
                TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
                Intent pay = shadowOf(activity).getNextStartedActivity();
                assertEquals(1299f, pay.getFloatExtra("totalPrice", 0), 0);
                assertEquals("draw", pay.getStringExtra("from"));
            } else {
                TestSupport.await(() -> refusal.equals(ShadowToast.getTextOfLatestToast()));
            }
        }
        // Another user's won record, and one of this user's that did not win.
        String[][] refused = {{"201", "记录不存在"}, {"102", "该记录无需付款"}};
        for (String[] record : refused) {
            // Changing onprid in the same intent points the screen at another record; the server's
            // toast gives the reason for refusing it.
            award.putExtra("onprid", Integer.parseInt(record[0]));
            AwardSettlementActivity activity = Robolectric.buildActivity(AwardSettlementActivity.class, award).setup().get();
            TestSupport.await(() -> text(activity, R.id.name_view).length() > 0);
            click(activity, R.id.action_view);
            TestSupport.await(() -> record[1].equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    /** Saves a new address on the account's add-address screen; the settlement then uses it. */
    private static void addAddress(Activity activity) {
        click(activity, R.id.add_address);
        Intent add = shadowOf(activity).getNextStartedActivity();
        // The add-address form is hosted by LoginActivity, chosen by the started intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, add).setup().get();
        ((TextView) login.findViewById(R.id.name_view)).setText("小刚");
        ((TextView) login.findViewById(R.id.tel_view)).setText("13700000000");
        ((TextView) login.findViewById(R.id.detail_view)).setText("人民路 3 号");
        click(login, R.id.select_address);
        // Each pass picks the first entry of the latest region dialog, going down the levels until
        // the city field fills.
        while (((TextView) login.findViewById(R.id.city_view)).length() == 0) {
            shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(0);
        }
        login.findViewById(R.id.save_view).performClick();
        TestSupport.await(login::isFinishing);
        // Null data is enough: the settlement loads the address again and shows the new name.
        shadowOf(activity).receiveResult(add, Activity.RESULT_OK, null);
        TestSupport.await(() -> text(activity, R.id.name_view).equals("小刚"));
    }

    private static void click(Activity activity, int id) {
        // Idling first runs any pending re-enable from an earlier debounced click, so this click
        // is taken.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
