/*
 * Tests two ways of changing user 1's number: a code sent to the old number, or the password. Both
 * lead to ModifyPhoneNumActivity, where the new number is bound with its own code.
 * AccountRoutes.code reads the code the stub server issued for a dial code and number, and the
 * tests type that code in. Both tests bind 13700000002, so restoreNumber puts 13800000000 back on
 * the server record and the next setUp's login sees the original number.
 */
package com.minefen.innersect.modifyphonenumber;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.common.AccountInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Changing the seeded user's number, proved by an SMS code to the old number or by the password;
 * a number in use is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneNumTest {
    /**
     * Built fresh in setUp after login, so it shows the logged-in number.
     */
    private ModifyPhoneNumByNumActivity first;

    @Before
    public void setUp() {
        TestSupport.login();
        first = Robolectric.buildActivity(ModifyPhoneNumByNumActivity.class).setup().get();
    }

    @After
    public void restoreNumber() {
        TestSupport.server().user("1").addProperty("mobile", "13800000000");
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.await(() -> true);
    }

    /** Binds 13700000002 on the new-number screen the intent opens, after a wrong code when asked. */
    private void bindNewNumber(Intent intent, boolean wrongCodeFirst) {
        // Built from the given intent, which carries the first step's task id, such as "byNum".
        Activity activity = Robolectric.buildActivity(ModifyPhoneNumActivity.class, intent).setup().get();
        type(activity, R.id.et_phoneNum, "13700000002");
        click(activity, R.id.btn_sendNum);
        // The code exists only after the send request reaches the server, so the test waits for it
        // instead of reading it at once.
        TestSupport.await(() -> AccountRoutes.code("86", "13700000002") != null);
        if (wrongCodeFirst) {
            // The toast count is taken before the wrong code is sent, so the wait notices a new
            // toast even if its text repeats an earlier one.
            int toasts = ShadowToast.shownToastCount();
            type(activity, R.id.et_number, "000000");
            click(activity, R.id.btn_next);
            TestSupport.await(() -> ShadowToast.shownToastCount() > toasts);
            // A wrong code must leave the server's number unchanged.
            assertEquals("13800000000", TestSupport.server().user("1").get("mobile").getAsString());
        }
        type(activity, R.id.et_number, AccountRoutes.code("86", "13700000002"));
        click(activity, R.id.btn_next);
        // Both waits must pass: the first checks the server record, the second the user saved in
        // AccountInfo.
        TestSupport.await(() -> "13700000002".equals(TestSupport.server().user("1").get("mobile").getAsString()));
        TestSupport.await(() -> "13700000002".equals(AccountInfo.getInstance().getUser().mobile));
    }

    @Test
    public void changesNumberBySmsCode() {
        // The old number is shown masked, with the dial code 86 in front.
        assertEquals("我们将发送验证码至当前手机号：86  138****0000",
                ((TextView) first.findViewById(R.id.tv_showPhone)).getText().toString());
        click(first, R.id.btn_sendNum);
        TestSupport.await(() -> AccountRoutes.code("86", "13800000000") != null);
        type(first, R.id.et_number, AccountRoutes.code("86", "13800000000"));
        click(first, R.id.btn_next);
        TestSupport.await(() -> shadowOf(first).peekNextStartedActivity() != null);
        Intent next = shadowOf(first).getNextStartedActivity();
        // The SMS path marks the started intent with taskId "byNum".
        assertEquals("byNum", next.getStringExtra("taskId"));
        // The old number itself is in use; its code is still good.
        Activity inUse = Robolectric.buildActivity(ModifyPhoneNumActivity.class, next).setup().get();
        type(inUse, R.id.et_phoneNum, "13800000000");
        type(inUse, R.id.et_number, AccountRoutes.code("86", "13800000000"));
        // Binding the current number is refused with the in-use toast even though the code is
        // valid.
        click(inUse, R.id.btn_next);
        TestSupport.await(() -> "该手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));
        // The same intent is reused for the real binding, this time with a wrong code tried first.
        bindNewNumber(next, true);
    }

    @Test
    public void changesNumberByPassword() {
        click(first, R.id.tv_pwd);
        Activity check = Robolectric.buildActivity(ModifyPhoneNumByPwdActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        // A wrong password only raises a toast; the right one starts the new-number screen.
        type(check, R.id.et_number, "abc124");
        click(check, R.id.btn_next);
        TestSupport.await(() -> "密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(check, R.id.et_number, "abc123");
        click(check, R.id.btn_next);
        TestSupport.await(() -> shadowOf(check).peekNextStartedActivity() != null);
        // No wrong-code round is run here, because the SMS test already covers it.
        bindNewNumber(shadowOf(check).getNextStartedActivity(), false);
    }
}
