/*
 * Robolectric tests of the payment SDK against the stub payment server. They cover the cashier's
 * card form, its cancel link, the billing form, and direct pay, query and refund calls. Task
 * results arrive as handler messages whose objects are queued in results and taken in order by
 * await. Requests get their shared merchant fields from merchant and order. Two static flags are
 * reset after each test so one test's state does not carry into the next.
 */
package com.brirotor.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brirotor.sdk.common.enums.BrirotorCurrencyEnum;
import com.brirotor.sdk.common.enums.BrirotorOrderQueryTypeEnum;
import com.brirotor.sdk.common.enums.BrirotorSignTypeEnum;
import com.minefen.innersect.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubserver.PaymentRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrirotorSdkTest {
    /**
     * Filled on the main thread by handler and drained front first by await, so results are taken
     * in the order they are delivered.
     */
    private final List<Object> results = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            results.add(msg.obj);
        }
    };

    @Before
    public void setUp() {
        // Runs before every test so each test finds the stub server up.
        TestSupport.server();
    }

    @After
    public void tearDown() {
        // These static flags survive between tests: paid makes the stub report the order as paid,
        // and the refund test switches isSandbox on.
        PaymentRoutes.paid = false;
        BrirotorTask.isSandbox = false;
    }

    /**
     * Sets the fields every request shares and returns the same object typed as its own subclass,
     * so any request can be wrapped in place.
     */
    private static <T extends BrirotorBasicRequest> T merchant(T request) {
        request.setVersion("1.0");
        request.setMerchantId("M10001");
        request.setCharset("UTF-8");
        request.setLanguage("zh");
        request.setSignType(BrirotorSignTypeEnum.SHA256);
        request.setKey("YOUR_BRIROTOR_KEY");
        return request;
    }

    private static BrirotorPaymentRequest order(String merchantOrderNo) {
        BrirotorPaymentRequest request = merchant(new BrirotorPaymentRequest());
        request.setMerchantOrderNo(merchantOrderNo);
        request.setGoodsName("帆布鞋");
        request.setOrderAmount(19900);
        request.setCurrencyCode(BrirotorCurrencyEnum.CNY);
        request.setSubmitTime(new Date());
        return request;
    }

    /** The first EditText (or other TextView) under root whose hint (or text) is label. */
    private static <T extends View> T find(View root, Class<T> type, String label) {
        // Depth-first search that tests a view before its children and returns the first match, or
        // null. EditTexts are matched on their hint (String.valueOf turns a missing hint into
        // "null") and other TextViews on their text. type.isInstance is checked first, so the
        // TextView cast runs only on views of the requested TextView type.
        if (type.isInstance(root) && label.equals(root instanceof EditText
                ? String.valueOf(((EditText) root).getHint()) : ((TextView) root).getText().toString())) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Blocks until the handler has queued a result, then takes the oldest one.
     */
    private Object await() {
        TestSupport.await(() -> !results.isEmpty());
        return results.remove(0);
    }

    @Test
    public void cashierPaysAndReturnsItsResponse() {
        Activity merchantScreen = Robolectric.buildActivity(Activity.class).setup().get();
        new BrirotorTask(merchantScreen, handler).cashier(order("SDK-1"));
        // Robolectric records the started activity without running it, so the test builds the
        // cashier from the same intent.
        Intent intent = shadowOf(merchantScreen).getNextStartedActivityForResult().intent;
        BrirotorPaymentActivity cashier = Robolectric.buildActivity(BrirotorPaymentActivity.class, intent).setup().get();
        View root = cashier.getWindow().getDecorView();
        find(root, EditText.class, "卡号").setText("4111111111111111");
        // The field regroups the number into fours as it is set.
        assertEquals("4111 1111 1111 1111", find(root, EditText.class, "卡号").getText().toString());
        long now = SystemClock.uptimeMillis();
        // A touch-down on the year field opens the date picker.
        find(root, EditText.class, "有效期（年）").dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 2 is March; the month field shows 3 and the shared
        // request holds 3.
        picker.updateDate(2031, 2, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> find(root, EditText.class, "有效期（月）").length() > 0);
        assertEquals("3", find(root, EditText.class, "有效期（月）").getText().toString());
        assertEquals(3, BrirotorBasicActivity.paymentRequest.getCardExpirationMonth());
        assertFalse(cashier.findViewById(11) instanceof EditText);
        find(root, EditText.class, "安全码").setText("123");
        // An address with no dot after @ must be refused with a toast; the form is accepted on the
        // second try.
        find(root, EditText.class, "持卡人邮箱").setText("ming@example");
        find(root, Button.class, "下一步").performClick();
        TestSupport.await(() -> "持卡人邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        find(root, EditText.class, "持卡人邮箱").setText("ming@example.com");
        find(root, Button.class, "下一步").performClick();

        TestSupport.await(cashier::isFinishing);
        // With paid left false the stub does not complete the payment, so the cashier finishes
        // with result 102 and a response whose code is 11.
        assertEquals(102, shadowOf(cashier).getResultCode());
        BrirotorPaymentResponse response = (BrirotorPaymentResponse) shadowOf(cashier).getResultIntent()
                .getSerializableExtra(BrirotorTask.PAYMENTRESPONSE);
        assertEquals("11", response.getResultCode());
        assertEquals("交易未完成", response.getErrMsg());
    }

    @Test
    public void cancelLinkLeavesTheCashierOnceConfirmed() {
        // The cashier reads the order from this static field, so the test sets it directly instead
        // of going through BrirotorTask.
        BrirotorBasicActivity.paymentRequest = order("SDK-4");
        BrirotorPaymentActivity cashier = Robolectric.buildActivity(BrirotorPaymentActivity.class).setup().get();
        find(cashier.getWindow().getDecorView(), TextView.class, "取消支付").performClick();
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要放弃支付吗？", shadowOf(exit).getMessage().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(cashier::isFinishing);
    }

    @Test
    public void billFormGoesOnToTheCashier() {
        BrirotorBasicActivity.paymentRequest = order("SDK-2");
        BrirotorBillActivity bill = Robolectric.buildActivity(BrirotorBillActivity.class).setup().get();
        View root = bill.getWindow().getDecorView();
        // Labels and values are paired by index, and the email first lacks a dot after @ so its
        // check fires.
        String[] labels = {"名", "姓", "国家/地区", "州/省", "城市", "地址", "邮编", "电话", "邮箱"};
        String[] values = {"Ming", "Wang", "US", "CA", "San Bruno", "901 Cherry Ave", "94066", "6505550100", "ming@example"};
        for (int i = 0; i < labels.length; i++) {
            find(root, EditText.class, labels[i]).setText(values[i]);
        }
        find(root, Button.class, "下一步").performClick();
        TestSupport.await(() -> "邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        find(root, EditText.class, "邮箱").setText("ming@example.com");
        find(root, Button.class, "下一步").performClick();
        TestSupport.await(() -> shadowOf(bill).peekNextStartedActivity() != null);
        assertEquals(BrirotorPaymentActivity.class.getName(), shadowOf(bill).getNextStartedActivity().getComponent().getClassName());
        // The form writes its fields into the shared static request before it starts the cashier.
        assertEquals("San Bruno", BrirotorBasicActivity.paymentRequest.getBillCity());
    }

    @Test
    public void queriesAndRefundsAtTheGateway() {
        new BrirotorTask(handler).pay(order("SDK-3"));
        // Pays the same order twice: while unpaid the stub answers 11, and after paid is set it
        // answers 10.
        assertEquals("11", ((BrirotorPaymentResponse) await()).getResultCode());
        PaymentRoutes.paid = true;
        new BrirotorTask(handler).pay(order("SDK-3"));
        assertEquals("10", ((BrirotorPaymentResponse) await()).getResultCode());

        BrirotorOrderQueryRequest query = merchant(new BrirotorOrderQueryRequest());
        query.setQueryType(BrirotorOrderQueryTypeEnum.BY_MERCHANT_ORDER_ID);
        query.setMerchantOrderNo("SDK-3");
        new BrirotorTask(handler).query(query);
        BrirotorOrderQueryResponse found = (BrirotorOrderQueryResponse) await();
        // The query by merchant order number finds the single record, with status 1.
        assertEquals("1", found.getRecordCount());
        assertEquals("1", found.getList().get(0).getStatus());

        // The sandbox refunds at its refund endpoint too.
        BrirotorTask.isSandbox = true;
        BrirotorRefundRequest refund = merchant(new BrirotorRefundRequest());
        refund.setMerchantOrderNo("SDK-3");
        refund.setBrirotorOrderNo(found.getList().get(0).getBrirotorOrderNo());
        refund.setCallbackUrl("http://127.0.0.1/refund");
        refund.setRefundOrderNo("R-1");
        refund.setRefundAmount(19900);
        refund.setCurrencyCode(BrirotorCurrencyEnum.CNY);
        refund.setRefundSubmitTime(new Date());
        new BrirotorTask(handler).refund(refund);
        BrirotorRefundResponse refunded = (BrirotorRefundResponse) await();
        // The first refund succeeds with code 10 and echoes the refund order number; the same
        // refund sent again gets 11.
        assertEquals("10", refunded.getResultCode());
        assertEquals("R-1", refunded.getRefundOrderNo());
        new BrirotorTask(handler).refund(refund);
        assertEquals("11", ((BrirotorRefundResponse) await()).getResultCode());
    }
}
