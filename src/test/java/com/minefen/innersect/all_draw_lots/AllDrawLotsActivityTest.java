/*
 * Drives the all-draws list from end to end. It opens the list from the my-draws screen, pages
 * through the stub server's draws with pull-up drags, then checks what tapping a row starts: the
 * draw screen with its id when logged in, or the login screen once the account is cleared.
 */
package com.minefen.innersect.all_draw_lots;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.draw_lots.DrawLotsActivity;
import com.minefen.innersect.my_draw_lots.MyDrawLotsActivity;
import com.minefen.innersect.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * All draws, opened from my draws, against the stub server's 7 seeded draws, 3 a page.
 */
@RunWith(RobolectricTestRunner.class)
public class AllDrawLotsActivityTest {

    @Test
    public void pagesThenOpensADraw() {
        // Must run before any activity is built, so that the screens' requests go to the stub
        // server.
        TestSupport.server();
        TestSupport.login();
        MyDrawLotsActivity mine = Robolectric.buildActivity(MyDrawLotsActivity.class).setup().get();
        mine.findViewById(R.id.btn_all_draw_lots).performClick();
        // getNextStartedActivity takes the recorded intent off the queue, and the real screen is
        // built from that same intent so it gets the extras my-draws set.
        Intent all = shadowOf(mine).getNextStartedActivity();
        assertEquals(AllDrawLotsActivity.class.getName(), all.getComponent().getClassName());
        AllDrawLotsActivity activity = Robolectric.buildActivity(AllDrawLotsActivity.class, all).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TwinklingRefreshLayout refreshLayout = activity.findViewById(R.id.refresh_layout);
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Each pull-up past the end loads the next page of 3 rows, so the count goes 3, 6, 7; the
        // last page holds a single row. Each loop value is captured by its own lambda.
        for (int count : new int[]{6, 7}) {
            list.scrollBy(0, 1000000);
            TestSupport.drag(refreshLayout, refreshLayout.getHeight() - 1, 0);
            TestSupport.await(() -> list.getAdapter().getItemCount() == count);
        }
        // After the end is reached, a refresh back to page one followed by one pull-up should load
        // page two again, so 6 rows are expected here, not 7.
        TestSupport.refreshAfterTheEnd(list, refreshLayout, 6);

        list.scrollToPosition(0);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent draw = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawLotsActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals(1, draw.getIntExtra("id", 0));
        // Logged out, a draw asks for the login first.
        AccountInfo.getInstance().clear();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
        // await with a condition that is always true idles the main looper once and returns, so
        // work posted while finishing runs before the test ends.
        TestSupport.await(() -> true);
    }
}
