/*
 * Exercises the product grid. It checks the grid's row layout, the notice banner, where the
 * special rows lead, that unsellable products open nothing, and the login prompt shown to a
 * signed-out user. Rows are tapped through VloneFlow.clickRow, which first lays the list out tall
 * enough, and each started screen is built with next() so that leave() can pause it.
 */
package com.minefen.innersect.ui.activity;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.common.AccountInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.minefen.innersect.ui.activity.VloneFlow.clickRow;
import static com.minefen.innersect.ui.activity.VloneFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VloneListActivityTest {

    @After
    public void leave() {
        VloneFlow.leave();
    }

    @Test
    public void gridShowsNoticesVipAndLuckRowsAndAsksToLogIn() {
        TestSupport.server();
        TestSupport.login();
        VloneHomeActivity home = VloneFlow.home(R.id.beijing_view);
        // None of the notices seen yet (the account, and earlier tests' grids, outlive a test).
        AccountInfo.getInstance().saveBulletCount(0);
        VloneListActivity grid = next(home, VloneListActivity.class);
        TestSupport.await(() -> grid.mRecyclerView.getAdapter() != null);
        // The logo, the luck row, the VIP row, then the shop's four products.
        assertEquals(7, grid.mRecyclerView.getAdapter().getItemCount());
        // The banner shows only once the notices arrive, so its visibility is polled before its
        // text is checked.
        TestSupport.await(() -> grid.mInfoView1.getVisibility() == View.VISIBLE);
        assertTrue(grid.mInfoView1.getText().toString().contains("阿杰"));
        clickRow(grid.mRecyclerView, 2);
        VipActivity vip = next(grid, VipActivity.class);
        vip.findViewById(R.id.close_view).performClick();
        // The close view finishes the VIP screen rather than starting another.
        assertTrue(vip.isFinishing());
        clickRow(grid.mRecyclerView, 1);
        next(grid, VloneLuckActivity.class);
        clickRow(grid.mRecyclerView, 0);
        next(grid, InstructionActivity.class);
        // Sold out and not yet on sale: no detail.
        clickRow(grid.mRecyclerView, 5);
        clickRow(grid.mRecyclerView, 6);
        // The earlier intents were already consumed by next(), so a null here means neither tap on
        // the two unsellable rows started anything.
        assertNull(shadowOf(grid).getNextStartedActivity());

        // Clearing the account signs the user out, so the grid opened next raises the login
        // prompt.
        AccountInfo.getInstance().clear();
        VloneListActivity list = VloneFlow.list();
        // The screen turned off and on again: still one prompt.
        VloneFlow.pauseAndResume(list);
        shadowOf(Looper.getMainLooper()).idle();
        // Every dialog fragment is counted, not only the tagged one, so a second prompt added on
        // resume would be caught.
        int prompts = 0;
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            prompts += fragment instanceof DialogFragment ? 1 : 0;
        }
        assertEquals(1, prompts);
        DialogFragment login = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("login");
        login.getView().findViewById(R.id.confirm_view).performClick();
        next(list, LoginActivity.class);
    }
}
