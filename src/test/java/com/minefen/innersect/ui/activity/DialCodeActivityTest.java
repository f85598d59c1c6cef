/*
 * Drives the dial-code picker three ways under Robolectric: opened by the login page's code
 * selector, then started directly with extras for a country list and for a state list read from a
 * JSON file. The shared pick helper builds the picker from an intent, scrolls its list to a row,
 * waits until that row is bound, checks the row's text, clicks it and returns the result intent.
 * Each case then checks that intent for the extras it expects. TestSupport.server() runs before
 * any activity is built.
 */
package com.minefen.innersect.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dial-code picker as the login page opens it, and the country and state lists as the bill
 * address form opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class DialCodeActivityTest {

    /** Taps the row at the position and returns the picker's result. */
    private static Intent pick(Intent start, int position, String shownText) {
        DialCodeActivity picker = Robolectric.buildActivity(DialCodeActivity.class, start).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // Scrolling does not bind the row at once, so await polls until a view holder exists for
        // that position; without it the lookup below could return null.
        list.scrollToPosition(position);
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(shownText, ((TextView) row.findViewById(R.id.country_view)).getText().toString());
        row.performClick();
        // A row click must end with RESULT_OK, or the returned intent is not a real selection.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void picksDialCodeCountryAndState() {
        TestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.phone_login).performClick();
        TestSupport.await(() -> login.findViewById(R.id.select_code) != null);
        login.findViewById(R.id.select_code).performClick();
        // The login page starts the picker for a result; keeping that request lets the test hand
        // the picker's answer back with the same intent.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        // Sorted by name, Australia comes first.
        Intent result = pick(asked.intent, 0, "Australia");
        // receiveResult delivers the picker's intent to the login page's result handling, which
        // then shows the dial code of the picked row, +61 for row 0.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, result);
        assertEquals("+61", ((TextView) login.findViewById(R.id.select_code)).getText().toString());

        // With layout_id set to the country row layout and isSpell false, the picker lists
        // countries and returns name and code extras; row 11 is expected to be United States.
        Intent country = new Intent().putExtra("layout_id", R.layout.viewholder_country_code).putExtra("isSpell", false);
        result = pick(country, 11, "United States");
        assertEquals("United States", result.getStringExtra("country"));
        assertEquals("US", result.getStringExtra("code"));

        // Adding a title and a fileName switches to the state list read from that file; row 4 is
        // California, returned under the province key.
        Intent state = new Intent().putExtra("layout_id", R.layout.viewholder_province_code).putExtra("isSpell", false)
                .putExtra("title", "选择省市").putExtra("fileName", "US.json");
        result = pick(state, 4, "California");
        assertEquals("California", result.getStringExtra("province"));
        assertEquals("CA", result.getStringExtra("code"));
    }
}
