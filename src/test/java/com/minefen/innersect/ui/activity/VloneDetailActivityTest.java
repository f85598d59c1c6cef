/*
 * Checks that a size's stock limits adding to the cart, both in the detail screen's controls and
 * on the server. The test reaches a product detail from the fourth grid row, reads the cart badge
 * and adds the last piece of the middle size. It then sees the server refuse another one, and that
 * a freshly built detail shows the size as gone with the same count. After each test, leave()
 * pauses the screens VloneFlow opened.
 */
package com.minefen.innersect.ui.activity;

import android.widget.TextView;

import com.minefen.innersect.TestSupport;
import com.minefen.innersect.mvp.model.ShopCart;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.minefen.innersect.ui.activity.VloneFlow.clickRow;
import static com.minefen.innersect.ui.activity.VloneFlow.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VloneDetailActivityTest {

    @After
    public void leave() {
        VloneFlow.leave();
    }

    @Test
    public void aSizeGoesIntoTheCartUntilItsStockIsGone() {
        TestSupport.server();
        TestSupport.login();
        VloneListActivity grid = VloneFlow.list();
        clickRow(grid.mRecyclerView, 3);
        VloneDetailActivity detail = next(grid, VloneDetailActivity.class);
        // Three size buttons and a non-empty badge together mean that both the product and the
        // cart count have loaded.
        TestSupport.await(() -> detail.mSizeContainer.getChildCount() == 3 && !badge(detail).isEmpty());
        int before = Integer.parseInt(badge(detail));
        // 40 has two pieces, 41 one, 42 none: 42 cannot be picked.
        assertFalse(detail.mSizeContainer.getChildAt(2).hasOnClickListeners());
        assertFalse(detail.mAddCartView.isEnabled());
        detail.mSizeContainer.getChildAt(1).performClick();
        assertTrue(detail.mAddCartView.isEnabled());
        detail.mAddCartView.performClick();
        TestSupport.await(() -> badge(detail).equals(String.valueOf(before + 1)));
        // That was the last 41: adding is off, and the server refuses another all the same.
        assertFalse(detail.mAddCartView.isEnabled());
        detail.mAddCartView.performClick();
        // Waits for the refusal toast and for the button to be enabled again after the rejected
        // request.
        TestSupport.await(() -> "该尺码已售罄".equals(ShadowToast.getTextOfLatestToast()) && detail.mAddCartView.isEnabled());

        VloneDetailActivity again = Robolectric.buildActivity(VloneDetailActivity.class, detail.getIntent()).setup().get();
        TestSupport.await(() -> again.mSizeContainer.getChildCount() == 3 && !badge(again).isEmpty());
        assertFalse(again.mSizeContainer.getChildAt(1).hasOnClickListeners());
        // The shared cart model counts one more line than before, not two, because the second add
        // was refused.
        assertEquals(before + 1, ShopCart.getInstance().getCommodityCount());
        assertEquals(String.valueOf(before + 1), badge(again));
    }

    private static String badge(VloneDetailActivity detail) {
        CharSequence text = ((TextView) detail.mTextSwitcher.getCurrentView()).getText();
        // A switcher with no text yet counts as empty, and the waits treat that as not loaded.
        return text == null ? "" : text.toString();
    }
}
