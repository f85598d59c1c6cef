/*
 * Tests AccountActivity for the logged-in user 1. The first test checks the masked phone number,
 * the screen each settings row opens and the password row's LoginActivity target. It then binds
 * and unbinds WeChat through the switch, checking both the local account and the stub server. The
 * second test opens the address form, which is hosted by LoginActivity, fills it, picks a region
 * and saves. It then checks the new address on the server and removes it again.
 */
package com.minefen.innersect.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.modifypersoninfo.ModifyPersonInfoActivity;
import com.minefen.innersect.modifyphonenumber.ModifyPhoneNumByNumActivity;
import com.minefen.innersect.modifyuserinfo.ModifyUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screen of the seeded user: its number, its editors, binding and unbinding a
 * platform, and the address form it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Test
    public void showsTheUserAndOpensEachEditor() {
        TestSupport.login();
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The middle four digits of the number are masked.
        assertEquals("138****0000", ((TextView) activity.findViewById(R.id.tel_view)).getText().toString());

        // rows and screens are parallel arrays: tapping rows[i] must start screens[i].
        int[] rows = {R.id.relative_phone, R.id.set_userInfo, R.id.set_drawInfo};
        Class<?>[] screens = {ModifyPhoneNumByNumActivity.class, ModifyUserInfoActivity.class, ModifyPersonInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            TestSupport.await(() -> true);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        activity.findViewById(R.id.set_password).performClick();
        TestSupport.await(() -> true);
        // The password row reuses LoginActivity with the SET_PASSWORD target; the -1 default makes
        // a missing extra fail.
        assertEquals(LoginActivity.SET_PASSWORD, shadowOf(activity).getNextStartedActivity().getIntExtra(LoginActivity.TARGET, -1));

        Switch weChat = activity.findViewById(R.id.weixin_switch);
        weChat.performClick();
        // Binding is awaited on the local account first, then the server must hold the value
        // local-weixin for the same platform.
        TestSupport.await(() -> AccountInfo.getInstance().getUser().platforms.containsKey("WEIXIN"));
        assertEquals("local-weixin", TestSupport.server().user("1").getAsJsonObject("platforms").get("WEIXIN").getAsString());
        // A second tap on the same switch unbinds, and the key must then be gone on both sides.
        weChat.performClick();
        TestSupport.await(() -> !AccountInfo.getInstance().getUser().platforms.containsKey("WEIXIN"));
        assertFalse(TestSupport.server().user("1").getAsJsonObject("platforms").has("WEIXIN"));
    }

    @Test
    public void addsAnAddress() {
        TestSupport.login();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        account.findViewById(R.id.my_address).performClick();
        TestSupport.await(() -> true);
        Intent form = shadowOf(account).getNextStartedActivity();
        // The intent from the address row is built into LoginActivity, which is the form filled in
        // below.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, form).setup().get();
        ((TextView) activity.findViewById(R.id.name_view)).setText("张三");
        ((TextView) activity.findViewById(R.id.tel_view)).setText("13800000000");
        ((TextView) activity.findViewById(R.id.detail_view)).setText("人民路1号");
        activity.findViewById(R.id.select_address).performClick();
        ListView regions = ShadowDialog.getLatestDialog().findViewById(android.R.id.list);
        // Item 3 then item 1 pick 广东省 then 深圳市, which the server stores as cityId 440300.
        shadowOf(regions).performItemClick(3);
        shadowOf(regions).performItemClick(1);
        assertEquals("广东省 深圳市", ((TextView) activity.findViewById(R.id.city_view)).getText().toString());

        activity.findViewById(R.id.save_view).performClick();
        TestSupport.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonArray addresses = TestSupport.server().user("1").getAsJsonArray("addresses");
        // The newest address is the last one in the server's array.
        JsonObject saved = addresses.get(addresses.size() - 1).getAsJsonObject();
        assertEquals("深圳市", saved.get("cityName").getAsString());
        assertEquals(440300, saved.get("cityId").getAsInt());
        // Taken off the server record again, so the address list is back to what it held before
        // this test.
        addresses.remove(saved);
    }
}
