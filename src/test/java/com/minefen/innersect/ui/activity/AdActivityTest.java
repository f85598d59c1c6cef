package com.minefen.innersect.ui.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
    private AdActivity activity;

    @Before
    public void setUp() {
        TestSupport.server();
        activity = Robolectric.buildActivity(AdActivity.class).setup().get();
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
    public void showsTheCurrentAdAndOpensTheExhibitionAfterTheCountdown() {
        ImageView ad = activity.findViewById(R.id.ad_image);
        // Not the expired ad listed first, nor the one that starts later.
        TestSupport.await(() -> (TestSupport.server().getBaseUrl() + "res/ad-exhibition.png").equals(glideModel(ad)));
        TestSupport.await(() -> ad.getDrawable() != null);
        // The first tick comes a few ms after the start: "3 跳过".
        assertEquals("3 跳过", ((TextView) activity.findViewById(R.id.time_view)).getText().toString());

        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExhibitionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipOpensTheExhibitionOnce() {
        activity.findViewById(R.id.time_view).performClick();
        assertEquals(ExhibitionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
