/*
 * Drives the ticket purchase through the list, settlement, address choice and order creation
 * against the stub server, then shows that a second order is refused. A user of its own is put
 * into both the server and the local account before any screen opens. click() idles the looper
 * after each tap. open() builds a settlement screen from the list's intent and waits for its
 * default address. pay() taps the order button and returns the started intent, or null when only a
 * toast appears.
 */
package com.minefen.innersect.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.mvp.model.User;
import com.minefen.innersect.payment.NewSelectPaymentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing a ticket and settling it into the payment screen, for a user of its own with one
 * address; the evening ticket of the 5th has one left.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketListActivityTest {

    private static void click(Activity activity, android.view.View view) {
        view.performClick();
        // Idling runs the work the click posted, so the next assertion sees its effects.
        shadowOf(activity.getMainLooper()).idle();
    }

    private static TicketSettlementActivity open(Intent intent) {
        TicketSettlementActivity settlement = Robolectric.buildActivity(TicketSettlementActivity.class, intent).setup().get();
        // The name fills in only after the address request answers, so it is polled rather than
        // read right after setup.
        TestSupport.await(() -> "小红".contentEquals(((TextView) settlement.findViewById(R.id.name_view)).getText()));
        assertEquals("合计：￥120.0", ((TextView) settlement.findViewById(R.id.info_view)).getText().toString());
        return settlement;
    }

    /** Makes the order: the screen it goes on to, or null when refused. */
    private static Intent pay(TicketSettlementActivity settlement) {
        // Resetting first lets the wait below tell a new refusal from a toast shown earlier.
        ShadowToast.reset();
        click(settlement, settlement.findViewById(R.id.action_view));
        TestSupport.await(() -> shadowOf(settlement).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
        // getNextStartedActivity consumes the intent, and it is null when the order was refused
        // and only a toast appeared.
        return shadowOf(settlement).getNextStartedActivity();
    }

    @Test
    public void picksATicketAndPaysForItUntilItIsSoldOut() {
        StubServer server = TestSupport.server();
        JsonObject user = new JsonParser().parse("{uid: '9', token: 'token-9', name: '小红', countryCode: '86', mobile: '13900000009',"
                + " hasPwd: false, addresses: [{id: 1,"
                + " name: '小红', mobile: '13900000000', provinceName: '上海市', cityName: '上海市', countyName: '黄浦区',"
                + " addressDetail: '南京东路 1 号', isDefault: 1}, {id: 2, name: '小蓝', mobile: '13900000001',"
                + " provinceName: '北京市', cityName: '北京市', addressDetail: '长安街 2 号', isDefault: 0}]}").getAsJsonObject();
        // The server keeps this very JsonObject, which is why the orders the app creates can be
        // read back from user afterwards.
        server.users.put("9", user);
        AccountInfo.getInstance().saveUserInfo(new Gson().fromJson(user, User.class));

        TicketListActivity activity = Robolectric.buildActivity(TicketListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        click(activity, activity.findViewById(R.id.action_view));
        assertEquals("请选择门票", ShadowToast.getTextOfLatestToast());

        click(activity, activity.findViewById(R.id.ticket_tab2));
        // Waiting for both the adapter count and the laid-out children ensures getChildAt(1)
        // returns the second ticket's row.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        click(activity, list.getChildAt(1));
        assertEquals("已选：10月5日 夜场 ￥120", ((TextView) activity.findViewById(R.id.info_view)).getText().toString());
        click(activity, activity.findViewById(R.id.action_view));
        // This intent is kept and used again at the end to open a second settlement for the same
        // ticket.
        Intent settlement = shadowOf(activity).getNextStartedActivity();

        TicketSettlementActivity settle = open(settlement);
        click(settle, settle.findViewById(R.id.address_container));
        Intent pick = shadowOf(settle).getNextStartedActivity();
        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, pick).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.recycler_view);
        TestSupport.await(() -> rows.getChildCount() == 2);
        click(addresses, rows.getChildAt(1));
        // The two activities are built separately here, so the picker's result is handed back by
        // hand with receiveResult.
        shadowOf(settle).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("小蓝", ((TextView) settle.findViewById(R.id.name_view)).getText().toString());

        Intent payment = pay(settle);
        assertEquals(NewSelectPaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(120f, payment.getFloatExtra("totalPrice", 0), 0);
        JsonObject order = user.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals(order.get("orderNo").getAsString(), payment.getStringExtra("orderNo"));
        // The order is the first one recorded for this user, and its consignee shows that the
        // second address reached the server.
        assertEquals(1, order.get("orderStatus").getAsInt());
        assertEquals("小蓝", order.getAsJsonObject("address").get("consignee").getAsString());

        // The first order took the last ticket, so a fresh settlement from the same intent gets
        // only the sold-out toast and pay() returns null.
        assertEquals(null, pay(open(settlement)));
        assertEquals("门票已售罄", ShadowToast.getTextOfLatestToast());
    }
}
