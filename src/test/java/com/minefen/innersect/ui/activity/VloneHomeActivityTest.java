/*
 * Checks where each city choice on the home screen leads, and the update prompt shown for the
 * installed version. The city part goes through VloneFlow.home, which waits for the shop list and
 * the notices before tapping. The version part edits the package info that Robolectric reports and
 * builds a fresh home screen after each change, so the new version is the one checked. update()
 * polls for the dialog fragment tagged update. leave() pauses every screen next() built.
 */
package com.minefen.innersect.ui.activity;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.minefen.innersect.ui.activity.VloneFlow.click;
import static com.minefen.innersect.ui.activity.VloneFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VloneHomeActivityTest {

    @After
    public void leave() {
        VloneFlow.leave();
    }

    @Test
    public void cityChoiceOpensPreviewOrGridAndUpdatePromptFollowsVersion() {
        TestSupport.server();
        TestSupport.login();
        // Chengdu's shop opens in three days: its preview, then the instructions.
        VloneHomeActivity home = VloneFlow.home(R.id.chengdu_view);
        VloneShowActivity show = next(home, VloneShowActivity.class);
        assertTrue(((TextView) show.findViewById(R.id.time_address)).getText().toString().contains("成都市锦江区"));
        click(show, R.id.attend_view);
        InstructionActivity instruction = next(show, InstructionActivity.class);
        assertEquals(3, ((ViewPager) instruction.findViewById(R.id.pager_view)).getAdapter().getCount());
        // Beijing's is open: its grid.
        click(home, R.id.beijing_view);
        click(home, R.id.go_shopping);
        assertEquals("北京店", next(home, VloneListActivity.class).mTitleView.getText().toString());

        // The app is 1.0: 1.1.0 may be had; below 0.9 it must be; from 1.1.0 on nothing is shown.
        DialogFragment optional = update(home);
        // The optional prompt keeps its cancel view, while the forced prompt below has none.
        assertNotNull(optional.getView().findViewById(R.id.cancel_view));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(home.getPackageName()).versionName = "0.8";
        VloneHomeActivity old = Robolectric.buildActivity(VloneHomeActivity.class).setup().get();
        DialogFragment forced = update(old);
        assertNull(forced.getView().findViewById(R.id.cancel_view));
        forced.getView().findViewById(R.id.confirm_view).performClick();
        // The store intent is read from the application's shadow rather than the activity's.
        Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.minefen.innersect", market.getDataString());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(home.getPackageName()).versionName = "1.1.0";
        VloneHomeActivity latest = VloneFlow.home(R.id.beijing_view);
        next(latest, VloneListActivity.class);
        // An absence cannot be awaited directly, so the test waits 300 ms of real time for the
        // version reply before checking that no dialog was added.
        long replied = System.currentTimeMillis() + 300;
        TestSupport.await(() -> System.currentTimeMillis() > replied);
        assertNull(latest.getSupportFragmentManager().findFragmentByTag("update"));
    }

    private static DialogFragment update(VloneHomeActivity home) {
        TestSupport.await(() -> home.getSupportFragmentManager().findFragmentByTag("update") != null);
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("update");
    }
}
