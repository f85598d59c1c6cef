/*
 * Tests the payment-channel screen and provides the helpers PayChannelsTest reuses. payer logs in
 * the stub server's user 2. start launches the screen through NewSelectPaymentActivity.launch from
 * a home activity and builds the intent it sends. fragment finds the SelectPaymentFragment in
 * contentFrame, and choose clicks a channel row by its label. The tests check the total, the four
 * channels, the credit-card route, the back button's dialog with its exits to orders and cart, and
 * that recreating keeps a single fragment.
 */
package com.minefen.innersect.payment;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.credit_card_pay.WriteCreditCardInfoActivity;
import com.minefen.innersect.mvp.model.User;
import com.minefen.innersect.ui.activity.NewHomeActivity;
import com.minefen.innersect.ui.activity.OrdersListActivity;
import com.minefen.innersect.ui.activity.ShopCartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewSelectPaymentActivityTest {

    @Before
    public void setUp() {
        payer();
    }

    /** Logs in the stub server's second user, whose orders are to pay. */
    public static void payer() {
        // The server's JSON for user 2 is mapped onto User with Gson and saved as the current
        // account.
        AccountInfo.getInstance().saveUserInfo(new Gson().fromJson(TestSupport.server().user("2"), User.class));
    }

    /** Starts the payment screen as a settlement screen does. */
    public static ActivityController<NewSelectPaymentActivity> start(String orderNo, String from, float price) {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        NewSelectPaymentActivity.launch(home, orderNo, from, price);
        // The intent that launch built is taken from the home activity's queue, so the screen gets
        // the same extras a real caller sends.
        return Robolectric.buildActivity(NewSelectPaymentActivity.class, shadowOf(home).getNextStartedActivity()).setup();
    }

    public static SelectPaymentFragment fragment(NewSelectPaymentActivity activity) {
        // The cast fails if contentFrame holds any other fragment type.
        return (SelectPaymentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
    }

    /** Clicks the row of the channel shown as name. */
    public static void choose(NewSelectPaymentActivity activity, String name) {
        RecyclerView list = fragment(activity).recyclerView;
        // Channels fill in asynchronously, so the rows are awaited before searching.
        TestSupport.await(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row is a plain TextView, and only children already laid out are searched; a
            // name with no match ends in the AssertionError below.
            if (((TextView) list.getChildAt(i)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no channel " + name);
    }

    @Test
    public void choosesAChannelAndLeavesToTheOrigin() {
        NewSelectPaymentActivity activity = start("30000001", "cart", 199f).get();
        // The float 199f is shown as 199.0 in the title.
        assertEquals("总计： ¥199.0", fragment(activity).tvTitle.getText().toString());
        RecyclerView list = fragment(activity).recyclerView;
        TestSupport.await(() -> list.getChildCount() == 4);
        assertEquals("支付宝", ((TextView) list.getChildAt(0)).getText().toString());

        choose(activity, "信用卡支付");
        Intent card = shadowOf(activity).getNextStartedActivity();
        assertEquals(WriteCreditCardInfoActivity.class.getName(), card.getComponent().getClassName());
        // The order number must reach the card form unchanged.
        assertEquals("30000001", card.getStringExtra("orderNo"));

        activity.findViewById(R.id.btn_back).performClick();
        // Back does not leave at once; it first shows a dialog fragment tagged "tag" with a time
        // limit.
        TestSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag("tag") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tag");
        assertEquals("请在30分钟内完成支付", ((TextView) dialog.getView().findViewById(R.id.msg_view)).getText().toString());
        dialog.getView().findViewById(R.id.cancel_view).performClick();
        // The latest start comes first.
        assertEquals(OrdersListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopCartActivity.class.getName(), back.getComponent().getClassName());
        // The cart is brought back with CLEAR_TOP and SINGLE_TOP, so an existing cart screen is
        // reused rather than stacked.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keepsOneFragmentWhenRecreated() {
        // Recreated before any check, so the title below comes from the restored fragment.
        NewSelectPaymentActivity activity = start("30000001", "cart", 199f).recreate().get();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertEquals("总计： ¥199.0", fragment(activity).tvTitle.getText().toString());
    }
}
