/*
 * Tests card payment from the payment screen through the card form and the bill-address form to
 * the gateway. It reuses NewSelectPaymentActivityTest's payer setup and the stub server's
 * PaymentRoutes. Each helper builds its screen from the intent the previous screen started, so
 * card or billAddress must run before cardScreen or billScreen is read. PaymentRoutes.paid is
 * static state shared across tests that makes the gateway report a paid order. tearDown resets it
 * so that later tests get the unpaid answer.
 */
package com.minefen.innersect.credit_card_pay;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.payment.NewSelectPaymentActivity;
import com.minefen.innersect.payment.NewSelectPaymentActivityTest;
import com.minefen.innersect.ui.activity.DialCodeActivity;
import com.minefen.innersect.ui.activity.OrdersListActivity;
import com.minefen.innersect.ui.activity.SuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import stubserver.PaymentRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardPaymentTest {
    /**
     * Set by card(); tests read it to check whether the card screen finished after payment.
     */
    private WriteCreditCardInfoActivity cardScreen;
    /**
     * The controller is kept, not just the activity, so that a test can drive the bill screen
     * through pause, stop and destroy.
     */
    private ActivityController<WriteBillAddressActivity> billScreen;

    @Before
    public void setUp() {
        NewSelectPaymentActivityTest.payer();
    }

    @After
    public void tearDown() {
        PaymentRoutes.paid = false;
    }

    /**
     * Taps the title bar's next button and asserts that the latest toast matches, so each call
     * checks one validation rule of the form.
     */
    private static void next(Activity activity, String toast) {
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Chooses card on the payment screen: the card screen's form. */
    private WriteCreditCardInfoFragment card(String orderNo) {
        NewSelectPaymentActivity payment = NewSelectPaymentActivityTest.start(orderNo, "cart", 1f).get();
        // The started intent is read by the line that follows to build the card screen.
        NewSelectPaymentActivityTest.choose(payment, "信用卡支付");
        cardScreen = Robolectric.buildActivity(WriteCreditCardInfoActivity.class,
                shadowOf(payment).getNextStartedActivity()).setup().get();
        return cardScreen.fragment;
    }

    /** Chooses card on the payment screen, enters the card and goes on to the bill address. */
    private WriteBillAddressFragment billAddress(String orderNo) {
        WriteCreditCardInfoFragment card = card(orderNo);
        // The validation is walked in order. A 4-digit number is refused, then a 2-digit security
        // code, then a missing date, and each fix exposes the next rule.
        card.etCardNum.setText("4111");
        next(cardScreen, "请输入正确的卡号");
        card.etCardNum.setText("4111111111111111");
        card.etSafeNum.setText("12");
        next(cardScreen, "请输入正确的安全码");
        card.etSafeNum.setText("123");
        next(cardScreen, "请输入有效期");
        // Idles the main looper once before the date field is tapped.
        TestSupport.await(() -> true);
        card.etDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March. The field shows "03/2030", while
        // the extra handed to the bill screen is "3/2030", without the zero pad.
        picker.updateDate(2030, 2, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> card.etDate.length() > 0);
        assertEquals("03/2030", card.etDate.getText().toString());
        cardScreen.findViewById(R.id.tv_right).performClick();
        Intent bill = shadowOf(cardScreen).getNextStartedActivity();
        assertEquals("3/2030", bill.getStringExtra("date"));
        // setup() runs create, start and resume; the controller is stored so another test can tear
        // this screen down.
        billScreen = Robolectric.buildActivity(WriteBillAddressActivity.class, bill).setup();
        return billScreen.get().fragment;
    }

    /** Picks the row at position in the picker the form opened and hands the result back. */
    private static void pick(WriteBillAddressFragment form, int position) {
        // Reads the intent the form started for a result, then builds the picker from it.
        ShadowActivity.IntentForResult asked = shadowOf(form.getActivity()).getNextStartedActivityForResult();
        DialCodeActivity picker = Robolectric.buildActivity(DialCodeActivity.class, asked.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // A row off screen has no view holder until it is laid out, so the list is scrolled first
        // and await waits for the holder.
        list.scrollToPosition(position);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Hands the picker's result code and result intent to the form's activity by hand, since
        // the two activities are built separately.
        shadowOf(form.getActivity()).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        TestSupport.await(() -> true);
    }

    /** Fills the rest of the form, submits it and confirms the notice. */
    private static void submit(WriteBillAddressFragment form) {
        // Fills the remaining fields; country and province are either prefilled or chosen through
        // the picker.
        form.tvName.setText("Wang");
        form.tvFirstName.setText("Ming");
        form.tvMail.setText("ming@example.com");
        form.tvPostcode.setText("94016");
        form.getActivity().findViewById(R.id.tv_right).performClick();
        // The notice is a DialogFragment in the form's child fragment manager under the tag "tag",
        // and await waits until it has been added.
        TestSupport.await(() -> form.getChildFragmentManager().findFragmentByTag("tag") != null);
        DialogFragment notice = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("tag");
        assertTrue(((TextView) notice.getView().findViewById(R.id.msg_view)).getText().toString().startsWith("信用卡支付将按美元结算"));
        // After this confirm, the paused-executor test finds a gateway task queued.
        notice.getView().findViewById(R.id.confirm_view).performClick();
    }

    @Test
    public void cardAndBillAddressPayUnpaid() {
        // Order 30000002 with paid left false: the gateway answers unpaid, both screens finish,
        // and the failure toast shows.
        WriteBillAddressFragment form = billAddress("30000002");
        // A filled phone field shows that the saved bill address has loaded; province and detail
        // come from the same prefill.
        TestSupport.await(() -> form.tvPhone.length() > 0);
        assertEquals("上海", form.tvProvince.getText().toString());
        assertEquals("南京路 2 号", form.tvDetail.getText().toString());

        TestSupport.await(() -> true);
        form.tvCountry.performClick();
        // Positions 11 and 4 depend on the picker lists' order: 11 must be United States in the
        // country list, and 4 must be California in the province list that follows.
        pick(form, 11);
        assertEquals("United States", form.tvCountry.getText().toString());
        form.tvProvince.performClick();
        pick(form, 4);
        assertEquals("California", form.tvProvince.getText().toString());

        submit(form);
        TestSupport.await(() -> form.getActivity().isFinishing() && cardScreen.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingTheBillScreenWhilePayingKeepsTheCardScreen() {
        // The paused executor holds the gateway AsyncTask, so the bill screen can be destroyed
        // while the payment is still in flight.
        PausedExecutorService gateway = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(gateway);
        WriteBillAddressFragment form = billAddress("30000002");
        TestSupport.await(() -> form.tvPhone.length() > 0);
        form.tvCountry.setText("China");
        submit(form);
        // Waits until the payment task is queued, which proves that submit reached the gateway
        // before the screen goes away.
        TestSupport.await(gateway::hasQueuedTasks);
        billScreen.pause().stop().destroy();
        // Runs the held task only after the bill screen is destroyed; the card screen must stay
        // open afterwards.
        gateway.runAll();
        TestSupport.await(() -> true);
        assertFalse(cardScreen.isFinishing());
    }

    @Test
    public void deletingADigitInTheMiddleOfTheCardNumberKeepsTheOthers() {
        TextInputEditText number = card("30000001").etCardNum;
        // Digits are appended one at a time so the formatting runs per keystroke. 13 digits group
        // as 4-4-4-1 with dashes.
        for (char digit : "4111111111112".toCharArray()) {
            number.append(String.valueOf(digit));
        }
        assertEquals("4111-1111-1111-2", number.getText().toString());
        // Index 5 of "4111-1111-1111-2" is the first digit of the second group. The remaining 12
        // digits must keep their order as "411111111112".
        number.getText().delete(5, 6);
        assertEquals("411111111112", number.getText().toString().replace("-", ""));
    }

    @Test
    public void paidGatewayShowsTheSuccessScreens() {
        // Makes the stub gateway report the order as paid; tearDown resets it afterwards.
        PaymentRoutes.paid = true;
        WriteBillAddressFragment form = billAddress("30000003");
        TestSupport.await(() -> form.tvPhone.length() > 0);
        form.tvCountry.setText("China");
        submit(form);
        // Two activities are started, the success screen first and then the orders list, and they
        // are taken off the queue in that order.
        TestSupport.await(() -> shadowOf(form.getActivity()).peekNextStartedActivity() != null);
        Intent success = shadowOf(form.getActivity()).getNextStartedActivity();
        assertEquals(SuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("30000003", success.getStringExtra("orderNo"));
        assertEquals(OrdersListActivity.class.getName(), shadowOf(form.getActivity()).getNextStartedActivity().getComponent().getClassName());
        SuccessActivity screen = Robolectric.buildActivity(SuccessActivity.class, success).setup().get();
        // The order number from the orderNo extra must appear in the success screen's label.
        assertEquals("订单号：30000003", ((TextView) screen.findViewById(R.id.order_view)).getText().toString());
    }
}
