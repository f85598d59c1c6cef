/*
 * Robolectric tests of the news tab of NewHomeActivity: paging by pulling up at the bottom,
 * refreshing by pulling down, and where a row and its type label lead. setUp starts the test
 * server, opens the home screen, switches to the news tab, then waits for its refresh layout and
 * for the first page of ten rows. pullUpAtBottom scrolls to the end of the list and drags the
 * TwinklingRefreshLayout upward, and the tests then poll the adapter's size through count().
 */
package com.minefen.innersect.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.ui.activity.InfoDetailActivity;
import com.minefen.innersect.ui.activity.NewHomeActivity;
import com.minefen.innersect.ui.activity.RecommendActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The news tab against the stub server's 25 seeded articles, 10 a page.
 */
@RunWith(RobolectricTestRunner.class)
public class NewNewsFragmentTest {
    private NewHomeActivity activity;
    private RecyclerView list;
    private TwinklingRefreshLayout refreshLayout;

    @Before
    public void setUp() {
        TestSupport.server();
        activity = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        // The tab's views only exist after this click, so refresh_layout is polled before it and
        // the list are looked up.
        activity.findViewById(R.id.tab_news).performClick();
        TestSupport.await(() -> activity.findViewById(R.id.refresh_layout) != null);
        refreshLayout = activity.findViewById(R.id.refresh_layout);
        list = activity.findViewById(R.id.recycler_view);
        // Ten rows is the first page of the 25 seeded articles.
        TestSupport.await(() -> count() == 10);
    }

    private int count() {
        return list.getAdapter().getItemCount();
    }

    private void pullUpAtBottom() {
        // A huge offset; RecyclerView stops scrolling at its last row, so this simply reaches the
        // bottom.
        list.scrollBy(0, 1000000);
        // The drag runs from 400 to 0 here and from 0 to 600 for the refresh below; those opposite
        // directions are what tell load-more from refresh.
        TestSupport.drag(refreshLayout, 400, 0);
    }

    @Test
    public void loadsMoreUntilTheEndThenRefreshes() {
        pullUpAtBottom();
        // Two pages of ten make 20; the third page holds the last five, making 25.
        TestSupport.await(() -> count() == 20);
        pullUpAtBottom();
        TestSupport.await(() -> count() == 25);
        // The last page said isEnd: pulling up again asks for nothing.
        pullUpAtBottom();
        TestSupport.await(() -> true);
        // The third pull at the end must add nothing, so the count stays at 25.
        assertEquals(25, count());

        // Back to the top before pulling down; the refresh then reloads page one, so the 25 rows
        // drop back to 10.
        list.scrollBy(0, -1000000);
        TestSupport.drag(refreshLayout, 0, 600);
        TestSupport.await(() -> count() == 10);
        // The refresh turns load-more on again.
        pullUpAtBottom();
        TestSupport.await(() -> count() == 20);
    }

    @Test
    public void rowOpensArticleAndLabelOpensColumn() {
        // Row 0 is the first seeded article: the row must open info_id 1, and its type label must
        // open column 2.
        View row = list.getLayoutManager().findViewByPosition(0);
        row.performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1, article.getIntExtra("info_id", 0));

        row.findViewById(R.id.tv_type).performClick();
        // getNextStartedActivity takes intents off the shadow in order, so the article's intent
        // was used up above and this one is the label's.
        Intent column = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), column.getComponent().getClassName());
        assertEquals(2, column.getIntExtra("column_id", 0));
    }
}
