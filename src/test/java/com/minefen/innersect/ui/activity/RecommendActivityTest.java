/*
 * Starts the recommend list for column 3 with a title through RecommendActivity.start, builds it
 * from the started intent, and checks that the title is shown and that the list fills with only
 * that column's articles from the stub server.
 */
package com.minefen.innersect.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

    @Test
    public void showsOnlyThatColumn() {
        TestSupport.server();
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        // The id picks the column to list; the string is shown as the title as given.
        RecommendActivity.start(home, 3, "艺术");
        RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertEquals("艺术", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Articles 2, 5, 8, ... 23 are in column 3.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 8);
    }
}
