/*
 * Robolectric tests of the me tab of NewHomeActivity and of the screens its entries open, run
 * logged in against the test server. setUp starts the server, logs in, opens the home screen on
 * the person tab and waits for the user's name, so each test begins with the tab loaded. tap
 * clicks a view and checks which activity the click asked for; open also builds that activity from
 * the intent. row binds any adapter position into a fresh holder, so rows off screen can be read,
 * and find scans rows for a text. returnUntil comes back to the tab repeatedly until a badge
 * condition holds.
 */
package com.minefen.innersect.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.m7.imkfsdk.KfStartHelper;
import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.my_draw_lots.MyDrawLotsActivity;
import com.minefen.innersect.payment.NewSelectPaymentActivity;
import com.minefen.innersect.ui.activity.AboutActivity;
import com.minefen.innersect.ui.activity.AccountActivity;
import com.minefen.innersect.ui.activity.AwardActivity;
import com.minefen.innersect.ui.activity.CommodityDetailActivity;
import com.minefen.innersect.ui.activity.CouponActivity;
import com.minefen.innersect.ui.activity.FeedbackActivity;
import com.minefen.innersect.ui.activity.HelpActivity;
import com.minefen.innersect.ui.activity.LogisticsActivity;
import com.minefen.innersect.ui.activity.MessageActivity;
import com.minefen.innersect.ui.activity.NewHomeActivity;
import com.minefen.innersect.ui.activity.OrdersListActivity;
import com.minefen.innersect.ui.activity.PurposeActivity;
import com.minefen.innersect.ui.activity.RefundHistoryActivity;
import com.minefen.innersect.ui.activity.SettingActivity;
import com.minefen.innersect.ui.adapter.OrdersAdapter;
import com.minefen.innersect.utils.RedPointDrawable;
import com.minefen.innersect.utils.Util;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import stubserver.PersonRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The me tab of the launcher and the screens it opens, logged in as the stub server's user.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPersonFragmentTest {
    /**
     * Kept as the controller, not just the activity, so returnUntil can pause and resume the home
     * screen.
     */
    private ActivityController<NewHomeActivity> home;

    @Before
    public void setUp() {
        TestSupport.server();
        // Must come before the home screen is built, so the tab opens as the logged-in user.
        TestSupport.login();
        home = Robolectric.buildActivity(NewHomeActivity.class).setup();
        home.get().findViewById(R.id.tab_person).performClick();
        // The name comes from the server; waiting for it here means no test reads the tab before
        // its data has arrived.
        TestSupport.await(() -> "小明".equals(text(home.get(), R.id.tv_name)));
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Gives null while the view is absent, so the condition in setUp is simply false rather
        // than throwing before the tab's views exist.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    /** Taps the view; the screen it asks for must be cls. */
    private static Intent tap(Activity from, View view, Class<?> cls) {
        // Runs whatever is posted to the main looper first, so the click meets a screen with no
        // pending work.
        ShadowLooper.idleMainLooper();
        view.performClick();
        // If the click started nothing, this is null and the next line fails with a
        // NullPointerException rather than an assertion message.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the view and starts the screen it asks for, which must be cls. */
    private static <T extends Activity> T open(Activity from, View view, Class<T> cls) {
        return Robolectric.buildActivity(cls, tap(from, view, cls)).setup().get();
    }

    private <T extends Activity> T open(int id, Class<T> cls) {
        return open(home.get(), home.get().findViewById(id), cls);
    }

    /** Opens the order list under the tab's view id and, in it, the order named name. */
    private OrdersListActivity openOrder(int id, String name) {
        // The order is found by its name, not by position; clicking its row swaps the same list's
        // adapter to OrdersAdapter for that order's detail, which is what the wait checks.
        OrdersListActivity orders = open(id, OrdersListActivity.class);
        row(orders, find(orders, R.id.name_view, name)).performClick();
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        TestSupport.await(() -> list.getAdapter() instanceof OrdersAdapter);
        return orders;
    }

    /** The list's row at position, bound afresh (on screen or not) once the list has it. */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waits until the adapter has the position, so a row that has not loaded yet is waited for
        // instead of failing.
        TestSupport.await(() -> list.getAdapter().getItemCount() > position);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The view type comes from the adapter, so rows of different kinds each get a holder of
        // their own type.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        // Binding through the adapter works for rows that are not laid out, unlike
        // findViewByPosition, which gives null for them.
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The position of the first row whose view id shows text (other areas' tests add orders too). */
    private static int find(Activity activity, int id, String text) {
        // i has no bound: the loop ends only on a match, and past the last row it is row()'s wait
        // on the item count that stops it.
        for (int i = 0; ; i++) {
            if (text.equals(text(row(activity, i), id))) {
                return i;
            }
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Comes back to the tab until the condition holds: from another screen, or from another tab. */
    private void returnUntil(boolean fromTab, java.util.function.BooleanSupplier condition) {
        // On each pass the return happens first and the condition is read after it: fromTab
        // switches to news and back to person, otherwise the home screen is paused and resumed as
        // when a screen above it closes.
        TestSupport.await(() -> {
            if (fromTab) {
                home.get().findViewById(R.id.tab_news).performClick();
                home.get().findViewById(R.id.tab_person).performClick();
            } else {
                home.pause().resume();
            }
            return condition.getAsBoolean();
        });
    }

    @Test
    public void showsTheUserAndSharesTheApp() {
        // Only the intents are checked for the header and draw-lot entries; neither screen is
        // built.
        tap(home.get(), home.get().findViewById(R.id.img_header), AccountActivity.class);
        tap(home.get(), home.get().findViewById(R.id.tv_draw_lot), MyDrawLotsActivity.class);
        ShadowLooper.idleMainLooper();
        home.get().findViewById(R.id.tv_invitation).performClick();
        // The invitation entry starts no screen; it shows a toast whose text is
        // ShareAction.NOT_AVAILABLE.
        assertEquals(ShareAction.NOT_AVAILABLE, ShadowToast.getTextOfLatestToast());
    }

    /** Whether the view, drawn, shows the unread dot's red at its top-right corner. */
    private static boolean showsDot(View view) {
        // Draws the view into a bitmap and reads one pixel r in from the right and top edges,
        // where r is 2dp in pixels: at density 1.5, r = 3, so on a 48-pixel-wide view the pixel
        // read is (45, 3). The color must match red_point exactly.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int r = (int) (2 * view.getResources().getDisplayMetrics().density);
        return bitmap.getPixel(view.getWidth() - r, r) == view.getContext().getColor(R.color.red_point);
    }

    /**
     * Native graphics mode makes view.draw paint real pixels, which showsDot reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void readingTheMessagesClearsTheirDot() {
        View hint = home.get().findViewById(R.id.img_hint);
        // The unread dot appears as a RedPointDrawable background once the messages have loaded.
        TestSupport.await(() -> hint.getBackground() instanceof RedPointDrawable);
        assertTrue(showsDot(hint));
        MessageActivity messages = open(R.id.img_hint, MessageActivity.class);
        assertEquals("订单已发货", text(row(messages, 0), R.id.title_view));
        // Back from the message list by pause and resume; once the background is null, the pixel
        // drawn in the corner must no longer be the dot's red.
        returnUntil(false, () -> hint.getBackground() == null);
        assertFalse(showsDot(hint));
    }

    @Test
    public void customerServiceOpensTheChatAndClearsItsDot() {
        View hint = home.get().findViewById(R.id.tv_hint);
        // tv_hint is the customer-service badge; it must be VISIBLE before the tap and turn
        // INVISIBLE, not GONE, after the tab is left and shown again.
        TestSupport.await(() -> hint.getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper();
        home.get().findViewById(R.id.linear_service).performClick();
        // Opening the chat shows the KfStartHelper.NOT_AVAILABLE toast instead of starting a
        // screen.
        assertEquals(KfStartHelper.NOT_AVAILABLE, ShadowToast.getTextOfLatestToast());
        returnUntil(true, () -> hint.getVisibility() == View.INVISIBLE);
    }

    @Test
    public void listsTheOrdersOfEachType() {
        // Three entries, each with the list title it opens and one order name expected there.
        int[] ids = {R.id.tv_pay, R.id.tv_shipments, R.id.tv_gain};
        String[][] expected = {{"待付款订单", "跑鞋 等2件"}, {"待发货订单", "帽子"}, {"待收货订单", "卫衣"}};
        for (int i = 0; i < ids.length; i++) {
            OrdersListActivity orders = open(ids[i], OrdersListActivity.class);
            assertEquals(expected[i][0], text(orders, R.id.title_view));
            View order = row(orders, find(orders, R.id.name_view, expected[i][1]));
            // The row's status is the title's first three characters: for 待付款订单 the row must show
            // 待付款.
            assertEquals(expected[i][0].substring(0, 3), text(order, R.id.order_status));
        }
        OrdersListActivity all = open(R.id.tv_order, OrdersListActivity.class);
        assertEquals("我的订单", text(all, R.id.title_view));
        // A row reused for a one-item order no longer shows the count of the order before.
        RecyclerView.Adapter adapter = ((RecyclerView) all.findViewById(R.id.recycler_view)).getAdapter();
        // A fresh holder bound first to the two-item order, then to the one-item order: the second
        // bind must hide the count rather than leave 2件商品 showing.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(all.findViewById(R.id.recycler_view), 0);
        adapter.bindViewHolder(holder, find(all, R.id.name_view, "卫衣"));
        assertEquals("2件商品", text(holder.itemView, R.id.quantity_view));
        adapter.bindViewHolder(holder, find(all, R.id.name_view, "帽子"));
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.quantity_view).getVisibility());
    }

    @Test
    public void aShippedOrderShowsItsTracking() {
        // In the order detail, row 0 is the state row, filled once tracking arrives, and row 4
        // carries the order number and payment time.
        OrdersListActivity orders = openOrder(R.id.tv_gain, "卫衣");
        View state = row(orders, 0);
        TestSupport.await(() -> "【北京】快件已到达朝阳营业点".equals(text(state, R.id.order_des)));
        assertEquals("订单编号：10003", text(row(orders, 4), R.id.orders_code));
        // The payment time must not be what Util.getFormatDate makes of 0.
        assertNotEquals("付款时间：" + Util.getFormatDate(0), text(row(orders, 4), R.id.check_time));
        // The state row's action opens logistics; its row 1 is a second tracking line.
        LogisticsActivity logistics = open(orders, state.findViewById(R.id.action_view), LogisticsActivity.class);
        assertEquals("【上海】快件已揽收", text(row(logistics, 1), R.id.logistics_view));

        // Back from the detail leaves the same activity on its order list: the adapter stops being
        // OrdersAdapter and the list title stays.
        orders.onBackPressed();
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        TestSupport.await(() -> !(list.getAdapter() instanceof OrdersAdapter));
        assertEquals("待收货订单", text(orders, R.id.title_view));
    }

    @Test
    public void eachLineOfAnOrderOpensItsProduct() {
        OrdersListActivity orders = openOrder(R.id.tv_pay, "跑鞋 等2件");
        // Rows 2 and 3 are the two product lines of the two-item order; each must open its own
        // product, whose description begins with that name and a newline.
        for (int i = 2; i <= 3; i++) {
            String name = text(row(orders, i), R.id.name_view);
            CommodityDetailActivity product = open(orders, row(orders, i), CommodityDetailActivity.class);
            TestSupport.await(() -> text(product, R.id.desc_view).startsWith(name + "\n"));
        }
    }

    @Test
    public void anUnpaidOrderGoesToPaymentOrIsCancelled() {
        // The exact name 跑鞋 matches a different unpaid order from 跑鞋 等2件; its number 10005 and
        // total 1299 come back in the payment intent.
        OrdersListActivity orders = openOrder(R.id.tv_pay, "跑鞋");
        View state = row(orders, 0);
        // The state row of an unpaid order shows a remaining-time countdown, matched as two groups
        // of two digits.
        TestSupport.await(() -> text(state, R.id.order_des).matches("剩余支付时间：\\d\\d:\\d\\d"));

        Intent pay = tap(orders, state.findViewById(R.id.action_view), NewSelectPaymentActivity.class);
        assertEquals("10005", pay.getStringExtra("orderNo"));
        // Float extra compared with a delta of 0, so the total must be exactly 1299.
        assertEquals(1299f, pay.getFloatExtra("totalPrice", 0), 0);
        assertEquals("order_detail", pay.getStringExtra("from"));
        tap(orders, row(orders, 2), CommodityDetailActivity.class);

        // Row 4's action cancels the order; the state row, bound again, reads 已取消 once the server
        // has answered.
        row(orders, 4).findViewById(R.id.action_view).performClick();
        TestSupport.await(() -> "已取消".equals(text(row(orders, 0), R.id.order_state)));
    }

    @Test
    public void leavingAnUnpaidOrderStopsItsCountdown() {
        OrdersListActivity orders = openOrder(R.id.tv_pay, "跑鞋 等2件");
        // The state row bound twice to one holder, as when it is scrolled back to.
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        // Both binds go to one holder, so any timer started by the first bind stays tied to this
        // view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 0);
        TextView des = holder.itemView.findViewById(R.id.order_des);
        TestSupport.await(() -> des.length() > 0);
        orders.onBackPressed();
        // The text is read after back and again after three seconds of looper time; any countdown
        // still running, from either bind, would change it.
        String left = des.getText().toString();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(left, des.getText().toString());
    }

    @Test
    public void refundHistoryHelpCouponsAndAwards() {
        RefundHistoryActivity refunds = open(R.id.tv_sale, RefundHistoryActivity.class);
        View refund = row(refunds, 0);
        // The first child of the refund row's top bar shows the refund type.
        assertEquals("退货", ((TextView) ((ViewGroup) refund.findViewById(R.id.top_bar)).getChildAt(0)).getText().toString());

        HelpActivity help = open(R.id.tv_shopRule, HelpActivity.class);
        View question = row(help, 0);
        // Each tap on the question's title switches its answer between VISIBLE and GONE.
        question.findViewById(R.id.title_layout).performClick();
        assertEquals(View.VISIBLE, question.findViewById(R.id.content_view).getVisibility());
        question.findViewById(R.id.title_layout).performClick();
        assertEquals(View.GONE, question.findViewById(R.id.content_view).getVisibility());

        CouponActivity coupons = open(R.id.tv_coupon, CouponActivity.class);
        // The first coupon shows an empty state text and the second shows 已过期.
        assertEquals("", text(row(coupons, 0), R.id.state_view));
        assertEquals("已过期", text(row(coupons, 1), R.id.state_view));

        AwardActivity awards = open(R.id.tv_draw, AwardActivity.class);
        assertEquals("限量款球鞋购买资格", text(row(awards, 0), R.id.award_title));
    }

    @Test
    public void feedbackIsSentButNotEmpty() {
        FeedbackActivity feedback = open(R.id.tv_tickling, FeedbackActivity.class);
        // With nothing typed, sending only shows a toast and the screen stays open.
        feedback.findViewById(R.id.action_view).performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.feedback_view)).setText("希望多上新款");
        ((EditText) feedback.findViewById(R.id.contact_view)).setText("13800000000");
        // The looper is idled before the second send, as tap does before each click.
        ShadowLooper.idleMainLooper();
        feedback.findViewById(R.id.action_view).performClick();
        TestSupport.await(feedback::isFinishing);
        // PersonRoutes.FEEDBACK keeps the posted feedback as JSON objects; the newest one must
        // hold this content.
        assertEquals("希望多上新款", PersonRoutes.FEEDBACK.get(PersonRoutes.FEEDBACK.size() - 1).get("content").getAsString());
    }

    @Test
    public void settingsSwitchPushClearTheCacheAndLeadToAboutAndPurpose() throws Exception {
        // A 2048-byte file in the cache directory makes the cache size non-zero before settings
        // open.
        try (FileOutputStream out = new FileOutputStream(new File(home.get().getCacheDir(), "img"))) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = open(R.id.img_setting, SettingActivity.class);
        // push_switch stops push on the first tap and resumes it on the second, read back through
        // JPushInterface.isPushStopped.
        setting.findViewById(R.id.push_switch).performClick();
        assertTrue(JPushInterface.isPushStopped(setting));
        ShadowLooper.idleMainLooper();
        setting.findViewById(R.id.push_switch).performClick();
        assertFalse(JPushInterface.isPushStopped(setting));

        // The zero size is formatted the same way the screen formats it, so the check does not
        // depend on locale wording.
        String empty = Formatter.formatFileSize(setting, 0);
        assertNotEquals(empty, text(setting, R.id.cache_size));
        ShadowLooper.idleMainLooper();
        setting.findViewById(R.id.cache_view).performClick();
        TestSupport.await(() -> empty.equals(text(setting, R.id.cache_size)));
        // The progress view must be hidden again once clearing has finished.
        assertEquals(View.GONE, setting.findViewById(R.id.progress_view).getVisibility());

        // About and purpose are opened from the screens that show them, so each intent is read
        // from that activity's shadow, not from home's.
        AboutActivity about = open(setting, setting.findViewById(R.id.about_view), AboutActivity.class);
        assertEquals("版本 1.0", text(about, R.id.version_view));
        PurposeActivity purpose = open(about, about.findViewById(R.id.purpose_view), PurposeActivity.class);
        assertEquals("理念和宗旨", text(purpose, R.id.title_view));
        open(setting, setting.findViewById(R.id.suggestion_view), FeedbackActivity.class);
    }

    @Test
    public void loggingOutForgetsTheAccount() {
        SettingActivity setting = open(R.id.img_setting, SettingActivity.class);
        // Logout must clear AccountInfo at once, start NewHomeActivity and finish settings.
        setting.findViewById(R.id.logout).performClick();
        assertFalse(AccountInfo.getInstance().isLogin());
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(NewHomeActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }
}
