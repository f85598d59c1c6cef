package com.minefen.innersect.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.mvp.model.ShopItem;
import com.minefen.innersect.payment.NewSelectPaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settling the cart (from ShopCartActivity) and an award: address, order, payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SettlementActivityTest {

    @Test
    public void settlesTheCartWithAnotherAddress() {
        // 板鞋 (899, size 41).
        ShopTestSupport.cart(400);
        ActivityController<ShopCartActivity> cart = Robolectric.buildActivity(ShopCartActivity.class).setup();
        RecyclerView list = cart.get().findViewById(R.id.recycler_view);
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        cart.get().findViewById(R.id.settle_view).performClick();
        Intent settle = shadowOf(cart.get()).getNextStartedActivity();
        assertEquals("cart", settle.getStringExtra("from"));

        SettlementActivity activity = Robolectric.buildActivity(SettlementActivity.class, settle).setup().get();
        TestSupport.await(() -> text(activity, R.id.name_view).equals("小明"));
        assertEquals("合计：￥899", text(activity, R.id.info_view));

        click(activity, R.id.add_address);
        assertEquals(LoginActivity.ADD_ADDRESS, shadowOf(activity).getNextStartedActivity().getIntExtra(LoginActivity.TARGET, 0));

        // Another address from the list.
        click(activity, R.id.address_container);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.recycler_view);
        TestSupport.await(() -> rows.getAdapter() != null && rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        assertTrue(addresses.isFinishing());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("小红", text(activity, R.id.name_view));

        click(activity, R.id.action_view);
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewSelectPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(899f, pay.getFloatExtra("totalPrice", 0), 0);
        assertEquals("cart", pay.getStringExtra("from"));

        // Back on the cart: the ordered line has gone, the empty cart leads home.
        cart.pause().resume();
        TestSupport.await(() -> cart.get().findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        click(cart.get(), R.id.go_shopping);
        // Lets the click debouncer (static) take clicks again in the next test.
        ShadowLooper.idleMainLooper();
        assertEquals(NewHomeActivity.class.getName(), shadowOf(cart.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settlesAnAwardOnce() {
        TestSupport.login();
        NewHomeActivity home = Robolectric.setupActivity(NewHomeActivity.class);
        ShopItem item = new ShopItem();
        item.skuId = 401;
        item.name = "板鞋";
        item.store = "shop";
        item.price = 899;
        item.quantity = 1;
        for (String expected : new String[]{null, "该奖品已下单"}) {
            AwardSettlementActivity.start(home, item, 7, 100f, "draw");
            AwardSettlementActivity activity = Robolectric.buildActivity(AwardSettlementActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            TestSupport.await(() -> text(activity, R.id.name_view).equals("小明"));
            assertEquals("合计：￥100.0", text(activity, R.id.info_view));
            click(activity, R.id.action_view);
            if (expected == null) {
                TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
                Intent pay = shadowOf(activity).getNextStartedActivity();
                assertEquals(100f, pay.getFloatExtra("totalPrice", 0), 0);
                assertEquals("draw", pay.getStringExtra("from"));
            } else {
                TestSupport.await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
            }
        }
    }

    private static void click(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
