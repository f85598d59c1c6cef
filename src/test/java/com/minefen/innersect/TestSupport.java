package com.minefen.innersect;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.brirotor.sdk.common.utils.HttpClient;
import com.google.gson.Gson;
import com.minefen.innersect.common.AccountInfo;
import com.minefen.innersect.mvp.model.User;
import com.minefen.innersect.net.Api;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.PaymentRoutes;
import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stub server once and points the app at it; waits for replies on the main looper.
 */
public final class TestSupport {
    private static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = new StubServer().start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(Api.BASE_URL_PROPERTY, server.getBaseUrl());
        System.setProperty(HttpClient.HOST_PROPERTY, PaymentRoutes.gatewayUrl);
        // Any other host goes through a proxy that is not there, as offline (the served pay SDKs).
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "9");
        }
        // ButterKnife's debouncer stays off when a previous test ended before the main looper
        // turned it on again; every test starts with it on.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        video();
        return server;
    }

    /** Lets Robolectric's media player open the login clip (res/raw/login_video, 2 s). */
    public static void video() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.login_video), new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    /** Saves the stub server's seeded user (uid 1) as the logged-in account. */
    public static User login() {
        User user = new Gson().fromJson(server().user("1"), User.class);
        AccountInfo.getInstance().saveUserInfo(user);
        return user;
    }

    /** Runs the main looper until the condition holds (30 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    /** A finger drag over the view from fromY to toY (view coordinates), then release. */
    public static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            float y = fromY + (toY - fromY) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pulls up past the list's end, where an empty page turns load-more off, refreshes back to
     * the first page (3 rows) and pulls up again: load-more is on again and the list has rows.
     */
    public static void refreshAfterTheEnd(RecyclerView list, View refreshLayout, int rows) {
        list.scrollBy(0, 1000000);
        drag(refreshLayout, refreshLayout.getHeight() - 1, 0);
        await(() -> list.getTranslationY() == 0);
        list.scrollBy(0, -1000000);
        drag(refreshLayout, 0, 600);
        await(() -> list.getAdapter().getItemCount() == 3);
        list.scrollBy(0, 1000000);
        drag(refreshLayout, refreshLayout.getHeight() - 1, 0);
        await(() -> list.getAdapter().getItemCount() == rows);
    }
}
