/*
 * Robolectric tests of the cart on the shop tab of NewHomeActivity, driven through its rows and
 * its action and settle buttons. Each test seeds the cart with ShopTestSupport.cart(100, 200)
 * before building the home screen, then reads the cart back from the list: rows counts adapter
 * items, row finds laid-out rows, and total reads the price in the last row. The first test is one
 * ordered session in which each step starts from the cart the step before left; the second
 * rebuilds the screen and checks that edit mode still works.
 */
package com.minefen.innersect.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.ui.activity.CommodityDetailActivity;
import com.minefen.innersect.ui.activity.NewHomeActivity;
import com.minefen.innersect.ui.activity.ShopTestSupport;
import com.minefen.innersect.widget.QuantityView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop tab's cart: choose lines, edit a quantity, delete, the empty cart's way home, and a
 * line added from there.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    @Test
    public void choosesEditsDeletesAndGoesShopping() {
        // Product 1 (1299, size 40) and product 2 (59.9, size M) in the cart, both chosen.
        ShopTestSupport.cart(100, 200);
        // The controller is kept so the home screen can be stopped and restarted around the
        // product page.
        ActivityController<NewHomeActivity> home = Robolectric.buildActivity(NewHomeActivity.class).setup();
        NewHomeActivity activity = home.get();
        activity.findViewById(R.id.tab_shop).performClick();
        // Three rows: the two cart lines plus a last row holding the total.
        TestSupport.await(() -> rows(activity) == 3);
        // Both lines chosen: 1299 + 59.9 = 1358.9.
        assertEquals("1358.9", total(activity));

        // Not paying for product 1.
        row(activity, 0).performClick();
        // With product 1 unchosen, only 59.9 remains and the settle button counts one line.
        TestSupport.await(() -> total(activity).equals("59.9"));
        assertEquals("结算(1)", text(activity, R.id.settle_view));

        // Edit: two of product 2, product 1 deleted; the quantity reaches the server first.
        click(activity, R.id.action_view);
        // In edit mode the line's quantity becomes a QuantityView; the row is looked up again on
        // each poll because it can be rebuilt.
        TestSupport.await(() -> row(activity, 1) != null && row(activity, 1).findViewById(R.id.quantity_view) instanceof QuantityView);
        ((QuantityView) row(activity, 1).findViewById(R.id.quantity_view)).getChildAt(2).performClick();
        // Clicking child 2 of the QuantityView doubles product 2: 2 × 59.9 = 119.8.
        TestSupport.await(() -> total(activity).equals("119.8"));
        // In edit mode, choosing product 1 and pressing settle deletes it, so the rows drop to one
        // line plus the total row.
        row(activity, 0).performClick();
        click(activity, R.id.settle_view);
        TestSupport.await(() -> rows(activity) == 2);
        click(activity, R.id.action_view);
        TestSupport.await(() -> text(activity, R.id.settle_view).startsWith("结算"));
        assertEquals("119.8", total(activity));
        // The server's cart holds quantity 2, so the quantity change was sent and kept.
        assertEquals(2, ShopTestSupport.cartInfo().cartList.get(0).quantity);

        // The empty cart shows the way back home.
        click(activity, R.id.select_all);
        // With the only line chosen, select_all toggles it off and the settle count reads 0.
        TestSupport.await(() -> text(activity, R.id.settle_view).equals("结算(0)"));
        click(activity, R.id.action_view);
        // The remaining line is chosen in edit mode and deleted, leaving only the total row, after
        // which empty_view shows.
        TestSupport.await(() -> row(activity, 0) != null);
        row(activity, 0).performClick();
        click(activity, R.id.settle_view);
        TestSupport.await(() -> rows(activity) == 1);
        click(activity, R.id.action_view);
        TestSupport.await(() -> activity.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        click(activity, R.id.go_shopping);
        // go_shopping leaves the cart: the fragment tagged tab2, the cart, becomes hidden.
        TestSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag("tab2").isHidden());

        // Product 2 added while the launcher waits below: back on the cart tab the line shows.
        CommodityDetailActivity.start(activity, 2);
        // Paused and stopped as when the product page covers it, so the new line can only show up
        // through the restart below.
        home.pause().stop();
        CommodityDetailActivity detail = Robolectric.buildActivity(CommodityDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ViewGroup sizes = detail.findViewById(R.id.size_container);
        TextView cartSize = detail.findViewById(R.id.shop_cart_size);
        // The page's own look at the (empty) cart answers first, so it can't overwrite the count.
        TestSupport.await(() -> sizes.getChildCount() == 2 && "0".equals(cartSize.getText().toString()));
        sizes.getChildAt(0).performClick();
        detail.findViewById(R.id.action_view).performClick();
        // Adding to the cart raises the page's count from 0 to 1.
        TestSupport.await(() -> "1".equals(cartSize.getText().toString()));
        home.restart().resume();
        click(activity, R.id.tab_shop);
        // After the restart the cart tab shows the new line plus the total row, without the empty
        // view, with both buttons shown again.
        TestSupport.await(() -> rows(activity) == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
        assertTrue(activity.findViewById(R.id.action_view).isShown());
        assertTrue(activity.findViewById(R.id.settle_view).isShown());
    }

    @Test
    public void editsTheCartOfARebuiltScreen() {
        ShopTestSupport.cart(100, 200);
        ActivityController<NewHomeActivity> home = Robolectric.buildActivity(NewHomeActivity.class).setup();
        home.get().findViewById(R.id.tab_shop).performClick();
        TestSupport.await(() -> rows(home.get()) == 3);
        // Turned: the cart tab and its list come back from the saved state.
        home.recreate();
        NewHomeActivity activity = home.get();
        click(activity, R.id.tab_shop);
        TestSupport.await(() -> rows(activity) == 3);
        click(activity, R.id.action_view);
        TestSupport.await(() -> row(activity, 1) != null && row(activity, 1).findViewById(R.id.quantity_view) instanceof QuantityView);
        click(activity, R.id.action_view);
        TestSupport.await(() -> text(activity, R.id.settle_view).startsWith("结算"));
    }

    private static void click(NewHomeActivity activity, int id) {
        // Idles pending main-looper work before each click, so the click meets the screen's latest
        // state.
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }

    private static RecyclerView list(NewHomeActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    private static int rows(NewHomeActivity activity) {
        RecyclerView list = list(activity);
        // Gives 0 while the list or its adapter is missing, so rows can be polled before the tab
        // has built its list.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(NewHomeActivity activity, int position) {
        // Only rows that are laid out are found; others give null, which is why callers test for
        // null.
        return list(activity).getLayoutManager().findViewByPosition(position);
    }

    private static String total(NewHomeActivity activity) {
        RecyclerView list = list(activity);
        // The last adapter position is the total row, which must be laid out or foot is null.
        View foot = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
        return ((TextView) foot.findViewById(R.id.commodity_price)).getText().toString();
    }

    private static String text(NewHomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
