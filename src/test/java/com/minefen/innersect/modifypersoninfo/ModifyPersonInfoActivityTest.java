/*
 * Saves real-name data through the edit screen and checks that the stub server stored id-card type
 * "0". It then opens a fresh screen and checks that the data reads back, with the type shown as
 * the id-card label. At the end it removes the person entry from user 1, which other tests share.
 */
package com.minefen.innersect.modifypersoninfo;

import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Saving the real-name info and reading it back.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPersonInfoActivityTest {

    /**
     * Clicks the view, then idles the main looper once so that dialogs or requests posted by the
     * click are handled.
     */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.await(() -> true);
    }

    @Test
    public void savedIdCardReadsBackAsIdCard() {
        TestSupport.login();
        ModifyPersonInfoActivity activity = Robolectric.buildActivity(ModifyPersonInfoActivity.class).setup().get();
        ((TextView) activity.findViewById(R.id.et_username)).setText("王小明");
        click(activity, R.id.et_certificate_type);
        // Item 0 of the type dialog is the one the server stores as idcardType "0".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ((TextView) activity.findViewById(R.id.et_id_number)).setText("110101200001310011");
        click(activity, R.id.tv_right);
        TestSupport.await(activity::isFinishing);
        assertEquals("0", TestSupport.server().user("1").getAsJsonObject("person").get("idcardType").getAsString());

        ModifyPersonInfoActivity again = Robolectric.buildActivity(ModifyPersonInfoActivity.class).setup().get();
        TextView type = again.findViewById(R.id.et_certificate_type);
        // The type field fills in only after the saved data has loaded, so the test waits for it.
        TestSupport.await(() -> type.length() > 0);
        assertEquals("身份证", type.getText().toString());
        assertEquals("王小明", ((TextView) again.findViewById(R.id.et_username)).getText().toString());
        // Leaves user 1 without real-name data; DrawLotsActivityTest adds it back in its setUp.
        TestSupport.server().user("1").remove("person");
    }
}
