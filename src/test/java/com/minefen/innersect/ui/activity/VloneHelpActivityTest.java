/*
 * Covers the after-sales help screen and two wheel screens. Tapping a shop's view must start a
 * dial intent with that shop's number, and the looper is idled after each tap so the click's
 * posted work finishes. Each wheel screen is started, the looper is run through a fixed span of
 * virtual time, and then the wheel's resting position is checked.
 */
package com.minefen.innersect.ui.activity;

import android.content.Intent;
import android.os.Looper;

import com.minefen.innersect.R;
import com.minefen.innersect.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VloneHelpActivityTest {

    @Test
    public void helpDialsEachShopAndTheWheelsSpin() {
        VloneHelpActivity help = Robolectric.buildActivity(VloneHelpActivity.class).setup().get();
        assertEquals("售后", help.mTitleView.getText().toString());
        help.findViewById(R.id.beijing_view).performClick();
        Intent dial = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        help.findViewById(R.id.chengdu_view).performClick();
        assertEquals("tel:02800000000", shadowOf(help).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle();

        WheelActivity wheel = Robolectric.buildActivity(WheelActivity.class).setup().get();
        // Before it spins, the first wheel sits 50 dp above its resting place, converted to pixels
        // by the app's own helper.
        assertEquals(-Util.dip2px(50), wheel.mWheelView1.getTranslationY(), 0f);
        wheel.findViewById(R.id.start).performClick();
        // idleFor advances Robolectric's clock, so the twelve-second spin finishes without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        // Ten whole periods: every wheel comes to rest in its place.
        assertEquals(0f, wheel.mWheelView1.getTranslationY(), 0f);

        WheelActivity2 wheel2 = Robolectric.buildActivity(WheelActivity2.class).setup().get();
        wheel2.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // Thirty items less a pixel: one pixel short of the first letter again.
        assertEquals(0, wheel2.mWheelView2.getCurrentItem());
        assertEquals(1, wheel2.mWheelView2.distanceTo(0, 0));
    }
}
