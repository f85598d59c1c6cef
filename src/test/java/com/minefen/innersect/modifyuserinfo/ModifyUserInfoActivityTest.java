/*
 * Logs in the seeded user, opens the profile editor and drives its name field, gender list,
 * two-level region dialog and date picker. Saving is first tried without a birthday and must be
 * refused with a toast. After a birthday is picked, saving must finish the screen, and the stub
 * server's record of user 1 is read back field by field. The name the form first loaded from the
 * server is then written back onto that record.
 */
package com.minefen.innersect.modifyuserinfo;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.mvp.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing the seeded user's profile through the pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyUserInfoActivityTest {

    /**
     * Each click is followed by an await whose condition already holds, the same step used after
     * the date picker's OK button, so dialogs and toasts are read only after that step.
     */
    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.await(() -> true);
    }

    @Test
    public void savesNameGenderBirthdayAndRegionButNotWithoutBirthday() {
        User stored = TestSupport.login();
        // Kept under an older name, so the form reads 小明 only once the server's answer is in (that
        // answer, coming later, would overwrite the name typed below).
        stored.name = "小";
        AccountInfo.getInstance().saveUserInfo(stored);
        ModifyUserInfoActivity activity = Robolectric.buildActivity(ModifyUserInfoActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.et_username);
        TestSupport.await(() -> "小明".equals(name.getText().toString()));
        name.setText("小红");
        click(activity, R.id.tv_sure_gender);
        AlertDialog genders = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 of the gender list is the one the server stores as sex 2, as asserted at the end.
        shadowOf(genders).clickOnItem(1);
        click(activity, R.id.tv_sure_place);
        ListView regions = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        // The region list is tapped twice: item 2 picks the first level, then item 0 picks within
        // it, which gives the cityId 330100 checked below.
        shadowOf(regions).performItemClick(2);
        shadowOf(regions).performItemClick(0);

        click(activity, R.id.tv_right);
        // Name, gender and region are set by now, so the missing birthday is the only reason for
        // this refusal.
        assertEquals("生日还没填呢", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.tv_sure_brithday);
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 0 with day 31 is shown as 2000-01-31.
        birthday.updateDate(2000, 0, 31);
        birthday.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> true);
        assertEquals("2000-01-31", ((TextView) activity.findViewById(R.id.tv_sure_brithday)).getText().toString());
        click(activity, R.id.tv_right);
        TestSupport.await(activity::isFinishing);

        JsonObject user = TestSupport.server().user("1");
        assertEquals("小红", user.get("name").getAsString());
        assertEquals(2, user.get("sex").getAsInt());
        assertEquals(330100, user.get("cityId").getAsInt());
        Calendar day = Calendar.getInstance();
        // The server keeps the birthday as a string of epoch milliseconds, so it is parsed and
        // read back through a Calendar.
        day.setTimeInMillis(Long.parseLong(user.get("birthday").getAsString()));
        assertEquals(2000, day.get(Calendar.YEAR));
        assertEquals(31, day.get(Calendar.DAY_OF_MONTH));
        // Puts back the name the form read at the start, 小明, on the server's record.
        user.addProperty("name", "小明");
    }
}
