package com.minefen.innersect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minefen.innersect.net.Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (surefire does not pick it up by itself): mvn -q test -Dtest=LaunchApp.
 * Starts the stub server unless -Dinnersect.base_url names one, starts the launcher, optionally
 * clicks the views whose ids -Dlaunch.click lists, comma separated (e.g. tab_news), following the
 * screens each click starts, prints the view tree and, with -Dlaunch.png=FILE, saves a picture of
 * the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        if (System.getProperty(Api.BASE_URL_PROPERTY) == null) {
            TestSupport.server();
        }
        TestSupport.video();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        String clicks = System.getProperty("launch.click");
        for (String click : clicks == null ? new String[0] : clicks.split(",")) {
            int id = activity.getResources().getIdentifier(click, "id", activity.getPackageName());
            activity.findViewById(id).performClick();
            TestSupport.await(() -> true);
            // Follows the screens the click starts, as the system would.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                Class<? extends Activity> started = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(started, next).setup().get();
            }
        }
        // The app runs for five seconds on a clock that moves on with the real one: frames come
        // (layout, and the view sizes Glide waits for before it loads a picture).
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        View decor = activity.getWindow().getDecorView();
        print(decor, "");
        String png = System.getProperty("launch.png");
        if (png != null) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            // The first frame drawn starts Glide's cross-fades to the pictures that have come; a
            // second later they are done.
            decor.draw(new Canvas(bitmap));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + png);
        }
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
