/*
 * Lists brand 1's products and checks the order after each sort, then filters through the screen
 * dialog to brand 2's shoes. The hot sort orders by hot value from high to low. The first price
 * tap sorts from low to high and the second tap reverses it. names joins the names of the rows
 * laid out at the moment, and await compares them until the expected order shows. The click helper
 * idles the main looper before each tap.
 */
package com.minefen.innersect.ui.activity;

import android.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Brand 1 has 跑鞋 (1299, hot 30, shoes), 卫衣 (59.9, hot 80) and 帽子 (199, hot 90); brand 2 has
 * 板鞋 (899, shoes).
 */
@RunWith(RobolectricTestRunner.class)
public class CommodityListActivityTest {

    @Test
    public void sortsAndFilters() {
        TestSupport.server();
        NewHomeActivity home = Robolectric.setupActivity(NewHomeActivity.class);
        CommodityListActivity.start(home, 1);
        CommodityListActivity activity = Robolectric.buildActivity(CommodityListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TestSupport.await(() -> names(activity).equals("跑鞋,卫衣,帽子"));

        click(activity, R.id.hot_sort);
        // Hot 90, 80, 30 gives 帽子, 卫衣, 跑鞋.
        TestSupport.await(() -> names(activity).equals("帽子,卫衣,跑鞋"));
        click(activity, R.id.price_sort);
        // First price tap: 59.9, 199, 1299 from low to high.
        TestSupport.await(() -> names(activity).equals("卫衣,帽子,跑鞋"));
        click(activity, R.id.price_sort);
        // Tapping price again reverses it to high to low.
        TestSupport.await(() -> names(activity).equals("跑鞋,帽子,卫衣"));

        // Shoes of brand 2 (brand chosen on the filter's first page, shoes in the categories).
        click(activity, R.id.linear_screen);
        // The filter is a framework DialogFragment tagged "screen", so it is looked up in the
        // platform fragment manager.
        TestSupport.await(() -> activity.getFragmentManager().findFragmentByTag("screen") != null);
        View dialog = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("screen")).getView();
        // Idling lets the dialog's pager lay out its pages before the first one is read.
        ShadowLooper.idleMainLooper();
        GridView brands = (GridView) ((android.support.v4.view.ViewPager) dialog.findViewById(R.id.view_pager)).getChildAt(0);
        // The pager's first child is the brand grid; position 1 is brand 2, and the adapter builds
        // a fresh row view that is clicked directly.
        brands.getAdapter().getView(1, null, brands).performClick();
        RecyclerView categories = dialog.findViewById(R.id.recycler_view);
        // Category 0 is shoes, leaving only 板鞋 of brand 2.
        categories.getLayoutManager().findViewByPosition(0).performClick();
        dialog.findViewById(R.id.btn).performClick();
        TestSupport.await(() -> names(activity).equals("板鞋"));
    }

    /** The names shown, in order. */
    private static String names(CommodityListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        // Only attached children are read, so the string covers rows on screen, not the whole
        // adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name_view)).getText().toString());
        }
        return String.join(",", names);
    }

    private static void click(CommodityListActivity activity, int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }
}
