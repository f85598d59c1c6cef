package com.minefen.innersect.ui.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash: the server's current ad, a four-second countdown, then the exhibition home.
 */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    private ActivityController<AdActivity> controller;
    private AdActivity activity;

    @Before
    public void setUp() {
        TestSupport.server();
        // Created only: the countdown has started and nothing has run yet. The rest of setup()
        // runs the main looper, where each frame moves the clock 15 ms, as far as animations last;
        // the countdown's tests time it from here.
        controller = Robolectric.buildActivity(AdActivity.class).create();
        activity = controller.get();
    }

    /** The URL Glide was asked to load into the view. */
    static Object glideModel(ImageView view) {
        try {
            Field model = view.getTag().getClass().getDeclaredField("model");
            model.setAccessible(true);
            return model.get(view.getTag());
        } catch (ReflectiveOperationException | NullPointerException e) {
            return null;
        }
    }

    @Test
    public void showsTheCurrentAd() {
        controller.start().postCreate(null).resume().visible();
        ImageView ad = activity.findViewById(R.id.ad_image);
        // Not the expired ad listed first, nor the one that starts later.
        TestSupport.await(() -> (TestSupport.server().getBaseUrl() + "res/ad-exhibition.png").equals(glideModel(ad)));
        TestSupport.await(() -> ad.getDrawable() != null);
    }

    @Test
    public void opensTheExhibitionAfterTheCountdown() {
        // The first tick comes a few ms after the start: "3 跳过".
        SystemClock.sleep(10);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("3 跳过", ((TextView) activity.findViewById(R.id.time_view)).getText().toString());

        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExhibitionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backBeforeTheEndOpensNothing() {
        controller.start().postCreate(null).resume().visible();
        // The ad's answer is in before the screen goes: a later one would reach the next test.
        TestSupport.await(() -> glideModel(activity.findViewById(R.id.ad_image)) != null);
        activity.onBackPressed();
        controller.pause().stop().destroy();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void skipOpensTheExhibitionOnce() {
        activity.findViewById(R.id.time_view).performClick();
        assertEquals(ExhibitionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Shown, the screen runs what its views posted (ButterKnife turns clicks back on).
        controller.start().postCreate(null).resume().visible();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
