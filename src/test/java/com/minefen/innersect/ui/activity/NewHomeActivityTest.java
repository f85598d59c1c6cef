/*
 * Checks the home activity's tab switching: it opens with the home fragment shown under tag tab0,
 * the news tab shows the news fragment under tab1 and hides tab0, and setSelectTab(0) brings tab0
 * back and hides tab1. The visible helper returns a tagged fragment only while it exists and is
 * not hidden, so await can poll until a tab shows.
 */
package com.minefen.innersect.ui.activity;

import android.support.v4.app.Fragment;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.ui.fragment.NewHomeFragment;
import com.minefen.innersect.ui.fragment.NewNewsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewHomeActivityTest {

    @Before
    public void setUp() {
        // Started in setUp so it runs before any activity is built.
        TestSupport.server();
    }

    @Test
    public void opensOnHomeAndSwitchesTabs() {
        NewHomeActivity activity = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        TestSupport.await(() -> visible(activity, "tab0") instanceof NewHomeFragment);

        activity.findViewById(R.id.tab_news).performClick();
        TestSupport.await(() -> visible(activity, "tab1") instanceof NewNewsFragment);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab0").isHidden());

        // Switches back by calling the activity directly rather than clicking a tab.
        activity.setSelectTab(0);
        TestSupport.await(() -> visible(activity, "tab0") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("tab1").isHidden());
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("tab0").isHidden());
    }

    /**
     * Returns null while the fragment is missing or hidden, so callers can test the result with
     * instanceof or != null.
     */
    private static Fragment visible(NewHomeActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && !fragment.isHidden() ? fragment : null;
    }
}
