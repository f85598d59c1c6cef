/*
 * Exercises login against the stub server: a wrong and then a right password, SMS-code login for a
 * new number followed by setting a password, QQ sign-in that passes through phone and code and
 * binds the platform, and the background video's looping, muting and release. Each test starts
 * from a cleared account, and setUp opens the phone page and waits for its phone field. The enter
 * helper types a value and fires the keyboard's done action to submit each page. Results are read
 * back from the account singleton and from the stub server's stored user record.
 */
package com.minefen.innersect.ui.activity;

import android.media.MediaPlayer;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.gson.JsonObject;
import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.ui.fragment.PhoneFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubserver.AccountRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in from the login pages against the stub server, and the first page's video.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Built fresh by setUp for each test, already on the phone page.
     */
    private LoginActivity activity;

    @Before
    public void setUp() {
        TestSupport.server();
        AccountInfo.getInstance().clear();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.phone_login).performClick();
        // The phone page is a fragment shown after the click, so its field may not exist until the
        // transaction has run.
        TestSupport.await(() -> activity.findViewById(R.id.tel_view) != null);
    }

    /** Types into the field and presses the keyboard's action key. */
    static void enter(android.app.Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.setText(text);
        // IME_ACTION_DONE submits the field as the keyboard's action key would; the PIN field
        // below moves on from setText alone.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void logsInWithPassword() {
        // This number already has a password, so the password page follows.
        enter(activity, R.id.tel_view, "13800000000");
        TestSupport.await(() -> activity.findViewById(R.id.password_view) != null);
        enter(activity, R.id.password_view, "abc12");
        // The wrong password shows the error toast and leaves the user logged out.
        TestSupport.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountInfo.getInstance().isLogin());

        enter(activity, R.id.password_view, "abc123");
        TestSupport.await(() -> activity.findViewById(R.id.add_address) != null);
        // The add_address view appearing marks the end of login; this number belongs to user 1.
        assertEquals("1", AccountInfo.getInstance().getUserId());
    }

    @Test
    public void newNumberLogsInWithSmsCodeThenSetsPassword() {
        enter(activity, R.id.tel_view, "13900000001");
        // A new number makes the server issue an SMS code; AccountRoutes.code reads it back, so
        // the test waits for it instead of guessing it.
        TestSupport.await(() -> AccountRoutes.code("86", "13900000001") != null);
        PinEntryEditText pin = activity.findViewById(R.id.identify_code_view);
        // A wrong six-digit code is refused with a toast and no login.
        pin.setText("000000");
        TestSupport.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountInfo.getInstance().isLogin());

        pin.setText(AccountRoutes.code("86", "13900000001"));
        TestSupport.await(() -> activity.findViewById(R.id.set_password) != null);
        // The code alone logs the new user in; setting a password is the next page.
        assertTrue(AccountInfo.getInstance().isLogin());
        enter(activity, R.id.set_password, "secret1");
        enter(activity, R.id.verify_password, "secret1");
        TestSupport.await(() -> activity.findViewById(R.id.add_address) != null);
        // The password is checked on the server's user record, found by the session token.
        assertEquals("secret1", TestSupport.server().user(AccountInfo.getInstance().getToken()).get("password").getAsString());
    }

    @Test
    public void qqSignInGoesThroughPhoneAndCodeAndBindsQq() {
        activity.findViewById(R.id.qq_login).performClick();
        // The QQ button leads to the phone page; the test waits for PhoneFragment in contentFrame.
        TestSupport.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof PhoneFragment);
        enter(activity, R.id.tel_view, "13900000003");
        TestSupport.await(() -> AccountRoutes.code("86", "13900000003") != null);
        ((PinEntryEditText) activity.findViewById(R.id.identify_code_view)).setText(AccountRoutes.code("86", "13900000003"));
        TestSupport.await(() -> activity.findViewById(R.id.set_password) != null);
        JsonObject platforms = TestSupport.server().user(AccountInfo.getInstance().getToken()).getAsJsonObject("platforms");
        // The server record now holds the QQ binding under the key QQ.
        assertEquals("local-qq", platforms.get("QQ").getAsString());

        // A fresh AccountActivity reads the logged-in user, so its switches reflect the bound
        // platforms: QQ on, weixin off.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertTrue(((Switch) account.findViewById(R.id.qq_switch)).isChecked());
        assertFalse(((Switch) account.findViewById(R.id.weixin_switch)).isChecked());
    }

    @Test
    public void secondUserHasNoPlatformUntilItSignsInWithQq() {
        // This number has a password, so it logs in through the password page as user 2.
        enter(activity, R.id.tel_view, "13900000002");
        TestSupport.await(() -> activity.findViewById(R.id.password_view) != null);
        enter(activity, R.id.password_view, "abc123");
        TestSupport.await(() -> activity.findViewById(R.id.add_address) != null);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        for (int id : new int[]{R.id.weixin_switch, R.id.sina_switch, R.id.fb_switch, R.id.qq_switch}) {
            assertFalse(((Switch) account.findViewById(id)).isChecked());
        }

        // Clears the session locally and signs in again through QQ with the same number; this time
        // the code leads straight to add_address, with no set_password page.
        AccountInfo.getInstance().clear();
        LoginActivity qq = Robolectric.buildActivity(LoginActivity.class).setup().get();
        qq.findViewById(R.id.qq_login).performClick();
        TestSupport.await(() -> qq.findViewById(R.id.tel_view) != null);
        enter(qq, R.id.tel_view, "13900000002");
        TestSupport.await(() -> AccountRoutes.code("86", "13900000002") != null);
        ((PinEntryEditText) qq.findViewById(R.id.identify_code_view)).setText(AccountRoutes.code("86", "13900000002"));
        TestSupport.await(() -> qq.findViewById(R.id.add_address) != null);
        assertEquals("2", AccountInfo.getInstance().getUserId());
        // The QQ binding now sits on the existing user 2 rather than on a new account.
        assertTrue(AccountInfo.getInstance().getUser().platforms.containsKey("QQ"));
    }

    @Test
    public void videoLoopsUntilLeftAndTheSoundIconMutesIt() {
        MediaPlayer[] player = new MediaPlayer[1];
        // Robolectric calls the listener for each MediaPlayer created; the one-slot array lets the
        // lambda keep the one the login page makes.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        LoginActivity video = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(player[0].isPlaying());
        assertTrue(player[0].isLooping());
        // Volume starts at 1; the delta of 0 demands an exact match.
        assertEquals(1, shadowOf(player[0]).getLeftVolume(), 0);
        video.findViewById(R.id.silent_view).performClick();
        assertEquals(0, shadowOf(player[0]).getLeftVolume(), 0);
        // Runs pending work, such as a click debouncer's re-enable, so the next tap on the sound
        // icon is taken.
        TestSupport.await(() -> true);
        video.findViewById(R.id.silent_view).performClick();
        // The second tap restores the volume; checking the right channel shows the unmute sets it
        // as well.
        assertEquals(1, shadowOf(player[0]).getRightVolume(), 0);

        TestSupport.await(() -> true);
        video.findViewById(R.id.phone_login).performClick();
        // Leaving the first page releases the player, which puts its shadow in the END state.
        TestSupport.await(() -> shadowOf(player[0]).getState() == ShadowMediaPlayer.State.END);
    }
}
