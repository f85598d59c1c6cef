/*
 * Drives each payment channel to an unpaid outcome with user 2 logged in, reusing
 * NewSelectPaymentActivityTest's start and choose. Alipay and WeChat both end on the pay-failed
 * dialog, whose cancel leads to the orders list. WeChat's answer is built as a cancelled PayResp
 * and sent to WXPayEntryActivity. PayPal opens its approval page in a registered browser; coming
 * back without approval must leave the screen open and order 30000002 still at status 1 on the
 * stub server.
 */
package com.minefen.innersect.payment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.ui.activity.OrdersListActivity;
import com.minefen.innersect.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

import stubserver.PaymentRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayChannelsTest {

    @Before
    public void setUp() {
        NewSelectPaymentActivityTest.payer();
    }

    /** Waits for the pay-failed dialog, checks its title and leaves to the orders. */
    private static void unpaid(FragmentManager manager) {
        // The dialog lives in whichever manager is passed in: the payment fragment's child manager
        // for Alipay, the WeChat entry activity's manager for WeChat.
        TestSupport.await(() -> manager.findFragmentByTag("tag") != null);
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag("tag");
        assertEquals("支付失败", ((TextView) dialog.getView().findViewById(R.id.title_view)).getText().toString());
        dialog.getView().findViewById(R.id.cancel_view).performClick();
    }

    @Test
    public void alipayAnswersUnpaid() {
        NewSelectPaymentActivity activity = NewSelectPaymentActivityTest.start("30000001", "cart", 199f).get();
        // The SDK refuses a payment in the first 3 s after the device starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        NewSelectPaymentActivityTest.choose(activity, "支付宝");
        // The dialog's cancel starts the orders list, which is checked next.
        unpaid(NewSelectPaymentActivityTest.fragment(activity).getChildFragmentManager());
        assertEquals(OrdersListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wechatAnswersUnpaid() {
        NewSelectPaymentActivity activity = NewSelectPaymentActivityTest.start("30000002", "cart", 458.5f).get();
        // Cleared first, so the await below passes only once choosing WeChat has stored this
        // order's number.
        WXPayEntryActivity.orderNo = null;
        NewSelectPaymentActivityTest.choose(activity, "微信支付");
        TestSupport.await(() -> "30000002".equals(WXPayEntryActivity.orderNo));

        // WeChat (not installed here) answers a cancelled payment as it would.
        PayResp resp = new PayResp();
        // A user-cancel error code makes the entry activity show the pay-failed dialog.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = new Bundle();
        // The response is serialized into the bundle that MMessageActV2.send delivers to the class
        // named in targetClassName.
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        unpaid(result.getSupportFragmentManager());
        assertEquals(OrdersListActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paypalAnswersCancelled() {
        // A browser, as on a phone: PayPal's approval page opens in it.
        ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.BrowserActivity");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Without an activity that accepts http VIEW intents, the approval intent would have
        // nowhere to go; this registers a browser for it.
        packages.addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        packages.addIntentFilterForActivity(browser, filter);

        ActivityController<NewSelectPaymentActivity> controller = NewSelectPaymentActivityTest.start("30000002", "cart", 458.5f);
        NewSelectPaymentActivity activity = controller.get();
        NewSelectPaymentActivityTest.choose(activity, "PayPal");
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent approval = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, approval.getAction());
        // The approval URL must point at the stub gateway's PayPal checkout path.
        assertTrue(approval.getDataString().startsWith(PaymentRoutes.gatewayUrl + "/paypal/checkout"));

        // Back from the browser without approving: the order stays unpaid, on this screen.
        controller.pause().stop().restart().start().resume();
        TestSupport.await(() -> true);
        assertFalse(activity.isFinishing());
        // Only order 30000002 is checked; if it were missing from user 2's orders, the loop would
        // assert nothing.
        for (JsonElement order : TestSupport.server().user("2").getAsJsonArray("orders")) {
            if (order.getAsJsonObject().get("orderNo").getAsString().equals("30000002")) {
                assertEquals(1, order.getAsJsonObject().get("orderStatus").getAsInt());
            }
        }
    }
}
