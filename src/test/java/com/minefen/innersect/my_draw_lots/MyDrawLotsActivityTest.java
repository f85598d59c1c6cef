/*
 * Tests the user's draw-lots list against the stub server and a logged-in user. The first test
 * loads the first page of 3 rows, pulls up at the bottom of the refresh layout to load more, and
 * then taps rows by the status text on their button to check which screen each status opens. The
 * second test recreates the activity once the first page is in and counts MyDrawLotsFragment
 * instances, which must be exactly one.
 */
package com.minefen.innersect.my_draw_lots;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.draw_lots.DrawLotsActivity;
import com.minefen.innersect.draw_lots_info.DrawLotsInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My draws against the stub server's seeded records of user 1 (waiting, used, not won, won), 3 a
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDrawLotsActivityTest {
    private MyDrawLotsActivity activity;
    private RecyclerView list;

    @Test
    public void pagesAndOpensRowsByStatus() {
        TestSupport.server();
        TestSupport.login();
        activity = Robolectric.buildActivity(MyDrawLotsActivity.class).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        // The adapter is set only when data arrives, so both the null check and the count are
        // needed; 3 is one page.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // A large scroll reaches the bottom whatever the row height, so the following drag counts
        // as a pull-up for more.
        list.scrollBy(0, 1000000);
        TwinklingRefreshLayout refreshLayout = activity.findViewById(R.id.refresh_layout);
        // Dragging from the last pixel of the layout up to 0 makes the pull-up gesture that asks
        // for the next page.
        TestSupport.drag(refreshLayout, refreshLayout.getHeight() - 1, 0);
        TestSupport.await(() -> list.getAdapter().getItemCount() > 3);
        // Called with the row count after the second page has arrived.
        TestSupport.refreshAfterTheEnd(list, refreshLayout, list.getAdapter().getItemCount());

        // A won row opens the draw's info screen, while not-won and waiting rows open the draw
        // screen again.
        assertEquals(DrawLotsInfoActivity.class.getName(), open("已中签"));
        assertEquals(DrawLotsActivity.class.getName(), open("未中签"));
        assertEquals(DrawLotsActivity.class.getName(), open("等待抽签结果"));
    }

    /** Taps the first row whose button reads text; answers the screen it starts. */
    private String open(String text) {
        // Rows are bound only when on screen, so each position is scrolled to and awaited before
        // its holder is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            final int position = i;
            list.scrollToPosition(position);
            TestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (text.equals(((Button) row.itemView.findViewById(R.id.btn)).getText().toString())) {
                row.itemView.performClick();
                // getNextStartedActivity also takes the intent off the queue, so each call of open
                // sees only the screen started by its own tap.
                return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void recreatedScreenKeepsOneList() {
        TestSupport.server();
        TestSupport.login();
        ActivityController<MyDrawLotsActivity> controller = Robolectric.buildActivity(MyDrawLotsActivity.class).setup();
        // The first page comes before the screen is recreated, as it does for a user who turns it.
        RecyclerView first = controller.get().findViewById(R.id.recycler_view);
        TestSupport.await(() -> first.getAdapter() != null && first.getAdapter().getItemCount() == 3);
        controller.recreate();
        RecyclerView recreated = controller.get().findViewById(R.id.recycler_view);
        TestSupport.await(() -> recreated.getAdapter() != null && recreated.getAdapter().getItemCount() == 3);
        int lists = 0;
        // A recreated activity that added a fresh fragment next to the restored one would count 2
        // here.
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            lists += fragment instanceof MyDrawLotsFragment ? 1 : 0;
        }
        assertEquals(1, lists);
    }
}
