/*
 * Robolectric tests that host the exhibition and map fragments inside a bare AppCompatActivity,
 * then follow the intents they fire into the next screens, plus one check of the partner-brand
 * screen. setUp calls TestSupport.server() before the host is built, and show() attaches a
 * fragment to the host at once. No opened screen is launched for real: each test takes the intent
 * the host's shadow recorded and builds the target activity from it, so the extras the fragment
 * put on the intent are what the new screen gets.
 */
package com.minefen.innersect.ui.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.ui.activity.BrandListActivity;
import com.minefen.innersect.ui.activity.CooperationActivity;
import com.minefen.innersect.ui.activity.InfoDetailActivity;
import com.minefen.innersect.ui.activity.MapActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uk.co.senab.photoview.PhotoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The exhibition sections and map fragments (hosted as a screen would), and the partner brands.
 */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionPagesTest {
    /**
     * A plain AppCompatActivity with no layout of its own; fragments go over android.R.id.content,
     * so findViewById on the host reaches their views.
     */
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // Called before the host is built, so the screens below find the test server in place when
        // they are created.
        TestSupport.server();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void show(Fragment fragment) {
        // commitNow runs the transaction before returning, so the fragment's views exist for the
        // findViewById that follows; a plain commit would leave them missing until the looper ran.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @Test
    public void sectionsShowPreviewsAndOpenTheFullList() {
        show(new ExhibitionFragment());
        RecyclerView list = host.findViewById(R.id.recycler_view);
        // The section count arrives from the server, so it is polled; the second wait is for
        // layout, without which findViewByPosition(0) gives null.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        TestSupport.await(() -> list.getChildCount() > 0);
        View brands = list.getLayoutManager().findViewByPosition(0);
        assertEquals("品牌", ((TextView) brands.findViewById(R.id.title_view)).getText().toString());
        // The brands section previews eight of the ten items that its full list shows below.
        assertEquals(8, ((ViewGroup) brands.findViewById(R.id.flex_layout)).getChildCount());
        // A row bound again, to the next section, shows that section's two previews alone.
        RecyclerView.Adapter adapter = list.getAdapter();
        // A holder made outside the list's own recycling and bound first to section 0, then to
        // section 1, as a recycled row would be; view type 0 is used for both.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, 0);
        adapter.bindViewHolder(holder, 1);
        // If a bind added previews to those left from the previous section, this count would be 8
        // + 2 = 10 instead of 2.
        assertEquals(2, ((ViewGroup) holder.itemView.findViewById(R.id.flex_layout)).getChildCount());

        brands.findViewById(R.id.show_all_view).performClick();
        // getNextStartedActivity takes the recorded intent off the shadow, and BrandListActivity
        // is built from it so it sees the extras the click set.
        Intent intent = shadowOf(host).getNextStartedActivity();
        BrandListActivity all = Robolectric.buildActivity(BrandListActivity.class, intent).setup().get();
        assertEquals("品牌", ((TextView) all.findViewById(R.id.title_view)).getText().toString());
        RecyclerView grid = all.findViewById(R.id.recycler_view);
        assertEquals(10, grid.getAdapter().getItemCount());
        // Position 2 is the third brand; the default of 0 passed to getIntExtra would show up if
        // the info_id extra were missing.
        grid.getLayoutManager().findViewByPosition(2).performClick();
        Intent article = shadowOf(all).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(3, article.getIntExtra("info_id", 0));
    }

    @Test
    public void mapOpensTheZoomableMap() {
        show(new MapFragment());
        host.findViewById(R.id.open_view).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        // The map screen must hold the zoomable PhotoView from the photoview library at
        // photo_view.
        assertTrue(map.findViewById(R.id.photo_view) instanceof PhotoView);
    }

    @Test
    public void partnerBrandsShowAllLogos() {
        // Built with no intent; the title and all 24 logos are checked without waiting, so both
        // must be in place when setup() returns.
        CooperationActivity activity = Robolectric.buildActivity(CooperationActivity.class).setup().get();
        assertEquals("合作品牌", ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
        assertEquals(24, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
