/*
 * Opens draw records through DrawLotsInfoActivity.launch from a home screen and checks what the
 * stub server's records 101 and 102 show. setUp points the app at the server and logs in user 1
 * before any screen is built.
 */
package com.minefen.innersect.draw_lots_info;

import android.view.View;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.ui.activity.AwardSettlementActivity;
import com.minefen.innersect.ui.activity.NewHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Draw records of user 1: 101 won and waits for payment, 102 did not win.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawLotsInfoActivityTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login();
    }

    /**
     * The record screen is built from the intent that launch started, so it gets the same extras a
     * real caller passes.
     */
    private DrawLotsInfoActivity open(int id) {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        DrawLotsInfoActivity.launch(home, id);
        return Robolectric.buildActivity(DrawLotsInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void wonRecordPaysThroughAwardSettlement() {
        DrawLotsInfoActivity activity = open(101);
        DrawLotsInfoFragment fragment = (DrawLotsInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // A non-null fragment.data means the record has loaded.
        TestSupport.await(() -> fragment.data != null);
        assertEquals("第1位中签", fragment.tvOrder.getText().toString());
        // The winner's name and id number are masked: only the first character and the last four
        // digits stay.
        assertEquals("中签人：  王**   110***********1234", fragment.tvState.getText().toString());
        assertEquals("去支付", activity.btn.getText().toString());
        activity.btn.performClick();
        // On a won record, the pay button starts the award settlement screen.
        assertEquals(AwardSettlementActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordThatDidNotWinHasNoPayBar() {
        DrawLotsInfoActivity activity = open(102);
        // linear holds the pay bar, which a lost record hides.
        TestSupport.await(() -> activity.linear.getVisibility() == View.GONE);
        assertEquals("抽签 6 号夹克", ((TextView) activity.findViewById(R.id.contentFrame).findViewById(R.id.tv_title)).getText().toString());
    }
}
