package com.minefen.innersect.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;
import com.minefen.innersect.common.AccountInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps through the Vlone screens as the app joins them.
 */
final class VloneFlow {
    /** The screens next() built in the running test. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Builds the screen the activity started last, which must be of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /**
     * Pauses the screens the test opened, as leaving them does (each test class that opens the
     * grid calls it after a test). The grid's notices run on a real 3 s timer that stops only on
     * pause; left running, it starts a 6.5 s notice in a later test, whose frames move that test's
     * clock 15 ms each.
     */
    static void leave() {
        for (ActivityController<?> screen : opened) {
            screen.pause();
        }
        opened.clear();
    }

    /** The user leaves a screen next() built for a moment (a call) and comes back to it. */
    static void pauseAndResume(Activity screen) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.pause().resume();
            }
        }
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The city's shop, from the city choice. */
    static VloneHomeActivity home(int city) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        VloneHomeActivity home = Robolectric.buildActivity(VloneHomeActivity.class).setup().get();
        TestSupport.await(() -> home.mPresenter.getShopList() != null && AccountInfo.getInstance().mBarrageList != null);
        click(home, city);
        click(home, R.id.go_shopping);
        return home;
    }

    /** The Beijing shop's grid with its products. */
    static VloneListActivity list() {
        VloneListActivity list = next(home(R.id.beijing_view), VloneListActivity.class);
        TestSupport.await(() -> list.mRecyclerView.getAdapter() != null);
        return list;
    }

    /** Lays the list out tall enough for all its rows, then taps one. */
    static void clickRow(RecyclerView recyclerView, int position) {
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 5000);
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
