/*
 * Opens the rank-share screen as a push notification would, with the rank in the extra payload,
 * and follows it into the lottery. The first test checks the rank text and the toast shown when
 * sharing is unavailable. It then closes into the hint, draws once and opens the prize code
 * screen. The second logs in as a user the server rejects and checks that closing only finishes
 * the screen. This file's next() builds screens without recording them in VloneFlow.
 */
package com.minefen.innersect.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VloneShareActivityTest {

    @Test
    public void rankCardSharesThenHintDrawAndPrizeCode() {
        TestSupport.server();
        TestSupport.login();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), VloneShareActivity.class)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 3)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"rank\":8}");
        VloneShareActivity share = Robolectric.buildActivity(VloneShareActivity.class, push).setup().get();
        assertEquals("8", text(share, R.id.num_view));
        assertEquals("恭喜您成为VLONE全亚洲第8名顾客", text(share, R.id.rank_view));
        share.findViewById(R.id.share_view).performClick();
        // The expected toast is the share library's own not-available constant.
        assertEquals(ShareAction.NOT_AVAILABLE, ShadowToast.getTextOfLatestToast());

        // Closing waits until the lottery check has answered, since the second test shows that
        // without lottery data close only finishes the screen.
        TestSupport.await(() -> share.hasLottery);
        share.findViewById(R.id.close_view).performClick();
        LuckHintActivity hint = next(share, LuckHintActivity.class);
        hint.findViewById(R.id.draw_view).performClick();
        VloneLuckActivity luck = next(hint, VloneLuckActivity.class);
        TestSupport.await(() -> luck.startView.isEnabled());
        assertEquals("剩余抽奖次数：2", luck.countView.getText().toString());

        luck.startView.performClick();
        // Each poll advances the looper by 500 ms, so the reels' animation runs until the result
        // view appears.
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return luck.lotteryView.getVisibility() == View.VISIBLE;
        });
        // All three wheels stop on one letter, the index that the first wheel reports.
        int letter = luck.firstView.getCurrentItem();
        assertEquals(letter, luck.secondView.getCurrentItem());
        assertEquals(letter, luck.thirdView.getCurrentItem());
        TestSupport.await(() -> "剩余抽奖次数：1".equals(luck.countView.getText().toString()));

        luck.lotteryView.performClick();
        VloneLotteryActivity lottery = next(luck, VloneLotteryActivity.class);
        assertTrue(((TextView) lottery.mInfoView).getText().toString().startsWith("VL0001"));
        assertNotNull(lottery.mQrView.getDrawable());
        lottery.mCodeContainer.performClick();
        // One second of virtual time lets the switch from the info view to the code view finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, lottery.mCodeView.getVisibility());
        assertEquals(View.GONE, lottery.mInfoView.getVisibility());
    }

    @Test
    public void aRefusedLotteryCheckJustCloses() {
        TestSupport.server();
        // A user the server does not know: it answers the lottery check with an error, no data.
        TestSupport.login().uid = "0";
        Intent push = new Intent(RuntimeEnvironment.getApplication(), VloneShareActivity.class)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 3)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"rank\":8}");
        VloneShareActivity share = Robolectric.buildActivity(VloneShareActivity.class, push).setup().get();
        // The refused reply changes nothing visible, so the test waits 300 ms of real time for it
        // to arrive.
        long replied = System.currentTimeMillis() + 300;
        TestSupport.await(() -> System.currentTimeMillis() > replied);
        share.findViewById(R.id.close_view).performClick();
        assertTrue(share.isFinishing());
        assertNull(shadowOf(share).getNextStartedActivity());
        // Logging in again restores the uid changed above for the tests that follow.
        TestSupport.login();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
