/*
 * Opens the FAQ through a draw screen's FAQ link and checks that tapping a question row toggles
 * its answer between gone and visible. The server is set up and the user logged in before the draw
 * screen is built.
 */
package com.minefen.innersect.drawlotsfaq;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.adapter.DrawLotsFAQAdapter;
import com.minefen.innersect.draw_lots.DrawLotsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The FAQ, opened from a draw, against the stub server's 3 seeded questions.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawLotsFAQActivityTest {

    @Test
    public void questionsExpandAndCollapse() {
        TestSupport.server();
        TestSupport.login();
        // Built with no intent extras; only its FAQ link is used.
        DrawLotsActivity draw = Robolectric.buildActivity(DrawLotsActivity.class).setup().get();
        draw.findViewById(R.id.tv_FAQ).performClick();
        Intent faq = shadowOf(draw).getNextStartedActivity();
        assertEquals(DrawLotsFAQActivity.class.getName(), faq.getComponent().getClassName());
        DrawLotsFAQActivity activity = Robolectric.buildActivity(DrawLotsFAQActivity.class, faq).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Waiting for position 2 makes sure all three seeded questions are laid out, not just the
        // first.
        TestSupport.await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(2) != null);
        DrawLotsFAQAdapter.ViewHolder row = (DrawLotsFAQAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("如何参与抽签？", row.tvTitle.getText().toString());
        assertEquals(View.GONE, row.tvContent.getVisibility());
        // Each click flips tvContent on the same holder: GONE, then VISIBLE, then GONE again.
        row.itemView.performClick();
        assertEquals(View.VISIBLE, row.tvContent.getVisibility());
        row.itemView.performClick();
        assertEquals(View.GONE, row.tvContent.getVisibility());
    }
}
