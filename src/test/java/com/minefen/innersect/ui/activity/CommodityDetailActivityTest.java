/*
 * Drives product 1's detail screen, opened from a home activity through
 * CommodityDetailActivity.start. It waits for three sizes and three pictures of the first color.
 * It checks which sizes are sold out for each color and that adding to the cart needs a size. It
 * then checks buy-now's extras, the share result, the brand link and the coordinates list. A
 * second test opens the screen with no product and expects it to finish. The click helper idles
 * the main looper before each tap so that work posted earlier has run.
 */
package com.minefen.innersect.ui.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.mvp.model.ShopItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product 1: black (3 pictures; size 41 sold out) and white (2 pictures; size 42 sold out).
 */
@RunWith(RobolectricTestRunner.class)
public class CommodityDetailActivityTest {

    @Test
    public void picturesSizesCartBuyShareBrandAndCoordinates() {
        ShopTestSupport.cart();
        NewHomeActivity home = Robolectric.setupActivity(NewHomeActivity.class);
        CommodityDetailActivity.start(home, 1);
        CommodityDetailActivity activity = Robolectric.buildActivity(CommodityDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ViewGroup colors = activity.findViewById(R.id.color_container);
        ViewGroup sizes = activity.findViewById(R.id.size_container);
        ViewPager pictures = activity.findViewById(R.id.view_pager);
        TestSupport.await(() -> sizes.getChildCount() == 3 && pictures.getAdapter().getCount() == 3);
        // With black chosen first, size 41 at index 1 is sold out and disabled.
        assertFalse(sizes.getChildAt(1).isEnabled());

        // No size chosen: nothing is added.
        click(activity, R.id.action_view);
        assertEquals("请选择尺码", ShadowToast.getTextOfLatestToast());

        // Switching to white swaps in its 2 pictures, enables 41 and disables 42 at index 2.
        colors.getChildAt(1).performClick();
        assertEquals(2, pictures.getAdapter().getCount());
        assertTrue(sizes.getChildAt(1).isEnabled());
        assertFalse(sizes.getChildAt(2).isEnabled());
        colors.getChildAt(0).performClick();
        sizes.getChildAt(0).performClick();
        // Black with its first size is the sku the server numbers 100, checked in the cart and in
        // the buy-now items.
        click(activity, R.id.action_view);
        TextView badge = activity.findViewById(R.id.shop_cart_size);
        TestSupport.await(() -> "1".equals(badge.getText().toString()));
        assertEquals(100, ShopTestSupport.cartInfo().cartList.get(0).skuId);

        click(activity, R.id.buy_now);
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("commodity", buy.getStringExtra("from"));
        // The items extra is a serialized List of ShopItem, so the cast is unchecked.
        assertEquals(100, ((List<ShopItem>) buy.getSerializableExtra("items")).get(0).skuId);

        click(activity, R.id.share_view);
        assertEquals("分享失败", ((TextView) activity.findViewById(R.id.share_result)).getText().toString());

        click(activity, R.id.name_view);
        // The brand link carries brand 1; the default 0 makes a missing extra fail.
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("brand_id", 0));

        click(activity, R.id.tv_recommond_title_sub);
        Intent outfits = shadowOf(activity).getNextStartedActivity();
        CoordinatesActivity coordinates = Robolectric.buildActivity(CoordinatesActivity.class, outfits).setup().get();
        // The coordinates screen is built from the intent the subtitle started and must list 2
        // entries.
        assertEquals(2, coordinates.mAdapter.getCount());
    }

    /** The payment screen's way back opens it without a product when none is open. */
    @Test
    public void withoutProductItCloses() {
        // Built with no intent extras, so the screen has no product id.
        assertTrue(Robolectric.buildActivity(CommodityDetailActivity.class).setup().get().isFinishing());
    }

    private static void click(CommodityDetailActivity activity, int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }
}
