/*
 * Opens the exhibition home the way the splash screen does, by clicking the ad screen's time view
 * and building the activity from the intent it starts, then checks what it loads from the stub
 * server. It waits for the first news page and the header pager, checks the title, the video URL
 * and the brand, star and artist pagers, then loads the remaining news by scrolling to the end and
 * dragging the refresh layout. Last, it checks that the ticket and user entries lead to login
 * while logged out, and to the ticket list and account screens after TestSupport.login().
 */
package com.minefen.innersect.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.common.AccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The exhibition home as the splash opens it, against the stub server's exhibition.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionActivityTest {

    /**
     * Counts the pages of the ViewPager with the given id, read from its adapter.
     */
    private static int pages(ExhibitionActivity activity, int pager) {
        return ((ViewPager) activity.findViewById(pager)).getAdapter().getCount();
    }

    /**
     * Clicks the view, idles the main looper so posted work runs, and returns the class of the
     * activity started; getNextStartedActivity consumes the intent, so each call sees only the
     * newest start.
     */
    private static String next(ExhibitionActivity activity, int clicked) {
        activity.findViewById(clicked).performClick();
        shadowOf(activity.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheExhibitionPagesNewsAndEntries() {
        TestSupport.server();
        // Clearing the account makes the entry clicks below start logged out, whatever an earlier
        // test left behind.
        AccountInfo.getInstance().clear();
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        ad.findViewById(R.id.time_view).performClick();
        ExhibitionActivity activity = Robolectric.buildActivity(ExhibitionActivity.class,
                shadowOf(ad).getNextStartedActivity()).setup().get();
        RecyclerView news = activity.findViewById(R.id.recycler_view);
        // Ten rows is the first news page and three pages fill the header pager; both arrive
        // asynchronously, so the test waits for both.
        TestSupport.await(() -> news.getAdapter().getItemCount() == 10 && pages(activity, R.id.view_pager) == 3);
        assertEquals("潮流文化展", ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
        assertEquals(TestSupport.server().getBaseUrl() + "res/exhibition.mp4", ((JCVideoPlayerStandard) activity.findViewById(R.id.video_player)).url);
        assertEquals(2, pages(activity, R.id.brand_view));
        assertEquals(2, pages(activity, R.id.star_view));
        assertEquals(2, pages(activity, R.id.artist_view));
        assertEquals(View.GONE, activity.findViewById(R.id.end_view).getVisibility());

        // The last two news come with the next page, which is short: the end.
        activity.findViewById(R.id.scroll_view).scrollBy(0, 1000000);
        // With the scroll view at its end, dragging the refresh layout asks for the next page; the
        // count then goes from 10 to 12.
        TestSupport.drag(activity.findViewById(R.id.refresh_layout), 400, 0);
        TestSupport.await(() -> news.getAdapter().getItemCount() == 12);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.end_view).getVisibility());

        assertEquals(LoginActivity.class.getName(), next(activity, R.id.ticket_enter));
        assertEquals(LoginActivity.class.getName(), next(activity, R.id.user_view));
        // After login the same two views open other screens, so the logged-out checks must come
        // first.
        TestSupport.login();
        assertEquals(TicketListActivity.class.getName(), next(activity, R.id.ticket_enter));
        assertEquals(AccountActivity.class.getName(), next(activity, R.id.user_view));
    }
}
