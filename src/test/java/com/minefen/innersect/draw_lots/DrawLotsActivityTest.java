/*
 * Exercises one draw screen against the stub server. Location is faked through the LocationClient
 * city system property, and fixes are delivered by advancing the main looper's clock. setUp logs
 * in, puts the real-name data back on the server's user 1 and grants the permissions the screen
 * needs. open builds the screen from the intent that launch records and waits for the draw and the
 * first fix. A test sets the city before open or before the next fix, and tearDown clears it so it
 * does not carry over.
 */
package com.minefen.innersect.draw_lots;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.google.gson.JsonObject;
import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.draw_lots_info.DrawLotsInfoActivity;
import com.minefen.innersect.ui.activity.NewHomeActivity;
import com.minefen.innersect.ui.fragment.DrawLotsSizeDialogFragment;
import com.minefen.innersect.widget.CommonDialog;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * One draw against the stub server's seeded draws: 1 registers sizes in 上海市/北京市, 2 sells them.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawLotsActivityTest {
    /**
     * Both fields are set by open(); the tests read the screen's and the fragment's fields
     * directly.
     */
    private DrawLotsActivity activity;
    private DrawLotsFragment fragment;

    @Before
    public void setUp() {
        TestSupport.login();
        // Entering needs the user's real-name information (other tests may have removed it).
        JsonObject person = new JsonObject();
        person.addProperty("realName", "王小明");
        person.addProperty("idcardType", "0");
        person.addProperty("idcardNo", "110101199001011234");
        // Edits the server's own record for user 1, the same object other tests read and change,
        // so the draw's requests see the real-name data.
        TestSupport.server().user("1").add("person", person);
        // Granted up front so that the screen's location and storage permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        System.clearProperty(LocationClient.CITY_PROPERTY);
    }

    /** Opens the draw as a row of all draws does, waits for it and for the location fix. */
    private void open(int id) {
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
        // launch records the intent on the home activity, and the draw screen is built from it so
        // it gets the same extras a list row would give.
        DrawLotsActivity.launch(home, id);
        activity = Robolectric.buildActivity(DrawLotsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        fragment = (DrawLotsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // Waits until the draw info has loaded and the main button has a label.
        TestSupport.await(() -> fragment.info != null && activity.btn.getText().length() > 0);
        fix();
    }

    private void fix() {
        // Advances the main looper's clock by LocationClient.FIX_DELAY_MS so the delayed location
        // callback runs with whatever city the property holds at that moment.
        ShadowLooper.idleMainLooper(LocationClient.FIX_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    /** Picks the first size in the open size dialog and submits it; it goes with the next fix. */
    private void submitFirstSize() {
        // The size dialog is a child fragment tagged "dialog" that appears after the main button
        // is tapped.
        TestSupport.await(() -> fragment.getChildFragmentManager().findFragmentByTag("dialog") != null);
        DrawLotsSizeDialogFragment dialog = (DrawLotsSizeDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("dialog");
        RecyclerView sizes = dialog.getView().findViewById(R.id.recycler_view);
        TestSupport.await(() -> sizes.findViewHolderForAdapterPosition(0) != null);
        sizes.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog.getView().findViewById(R.id.btn_save).performClick();
        // A fix follows because the submitted size goes with the next location result.
        fix();
    }

    @Test
    public void registersASize() {
        // Opened in 广州市, outside the draw's cities; the size is chosen after moving to 上海市.
        System.setProperty(LocationClient.CITY_PROPERTY, "广州市");
        open(1);
        assertEquals("登记信息", activity.btn.getText().toString());
        // Changed before the click, so the fix inside submitFirstSize reports the draw's city.
        System.setProperty(LocationClient.CITY_PROPERTY, "上海市");
        activity.btn.performClick();
        submitFirstSize();
        // A CommonDialog under the tag "tag" confirms the registration, and then the size button
        // shows the registered size, 40.
        TestSupport.await(() -> fragment.getChildFragmentManager().findFragmentByTag("tag") instanceof CommonDialog);
        TestSupport.await(() -> "已登记 | 40".equals(activity.btnSize.getText().toString()));
    }

    @Test
    public void choosesASizeThenBuys() {
        open(2);
        // Draw 2 is a sale. Tapping the button before any size is chosen is refused with a toast.
        assertEquals("立即抢购", activity.btn.getText().toString());
        activity.btn.performClick();
        assertEquals("尺码还没选择", ShadowToast.getTextOfLatestToast());
        submitFirstSize();
        TestSupport.await(() -> "登记尺码成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.await(() -> "已登记 | M".equals(activity.btnSize.getText().toString()));
        // One more fix sets isCity, which must hold before the second click opens the draw-record
        // screen.
        fix();
        TestSupport.await(() -> fragment.isCity);
        activity.btn.performClick();
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawLotsInfoActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void cityOutsideTheDrawShowsTheHint() {
        System.setProperty(LocationClient.CITY_PROPERTY, "广州市");
        open(1);
        // With the city outside draw 1's cities, the hint becomes visible with the out-of-area
        // text.
        TestSupport.await(() -> fragment.tvHint.getVisibility() == View.VISIBLE);
        assertEquals("您所在的区域，无法参与此次活动", fragment.tvHint.getText().toString());
    }

    @Test
    public void sharesTheDrawCard() {
        open(1);
        activity.btnShare.performClick();
        // Sharing is not available under the test runner, so the toast shows
        // ShareAction.NOT_AVAILABLE. The share card view is still filled with the draw's title.
        TestSupport.await(() -> ShareAction.NOT_AVAILABLE.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("抽签 1 号球鞋", ((TextView) fragment.shareView.findViewById(R.id.share_title)).getText().toString());
    }
}
