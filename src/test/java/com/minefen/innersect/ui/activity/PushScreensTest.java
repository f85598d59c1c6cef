/*
 * Builds screens a push opens from intents shaped like a JPush notification, and also opens the
 * plain BriroTorActivity. setUp starts the stub server and logs a user in before each test. push
 * puts a target, title and message into a URL-encoded query string under an extras key of the JSON
 * extra, with a notification id; confirmDialog reads the title of the dialog tagged tag and
 * confirms it. The bind-ring test decodes the QR bitmap with ZXing to check its text, and the
 * translucent test shows that only the wristband target gets a dialog.
 */
package com.minefen.innersect.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.minefen.innersect.R;
import com.minefen.innersect.TestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens a push opens (bind-ring QR and dialog, the translucent dialog) and BriroTorActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PushScreensTest {

    @Before
    public void setUp() {
        TestSupport.server();
        TestSupport.login();
    }

    /**
     * Only target changes between calls; the title and message are fixed, so each dialog the tests
     * confirm has the same title.
     */
    private static Intent push(Class<?> screen, String target) throws Exception {
        // URLEncoder escapes the & and = separators, so the whole query travels as a single JSON
        // string value.
        String extras = URLEncoder.encode("target=" + target + "&title=绑定成功&msg=手环已绑定", "UTF-8");
        return new Intent(Intent.ACTION_VIEW).setClassName("com.minefen.innersect", screen.getName())
                .putExtra(JPushInterface.EXTRA_EXTRA, new JSONObject().put("extras", extras).toString())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7);
    }

    /** The dialog's title, after which its confirm button is clicked. */
    private static String confirmDialog(FragmentActivity activity) {
        // dialog is null when no dialog was added under tag, so callers use this only where the
        // push should show one.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("tag");
        String title = ((TextView) dialog.getView().findViewById(R.id.title_view)).getText().toString();
        dialog.getView().findViewById(R.id.confirm_view).performClick();
        return title;
    }

    @Test
    public void bindRingShowsTheUsersCodeAndThePushDialog() throws Exception {
        BindRingActivity activity = Robolectric.buildActivity(BindRingActivity.class,
                push(BindRingActivity.class, "wristband")).setup().get();
        ImageView codeView = activity.findViewById(R.id.code_view);
        // The drawable is set after some delay, so the test waits for it before reading the
        // bitmap.
        TestSupport.await(() -> codeView.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) codeView.getDrawable()).getBitmap();
        // getPixels copies the pixels row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // PURE_BARCODE tells the reader the image holds only an unrotated code, which the
        // generated bitmap is.
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
        // The decoded text is the assertion message, so a failure shows what was read.
        assertTrue(code, code.startsWith("ring-1-"));

        assertEquals("绑定成功", confirmDialog(activity));
        // Confirming the push dialog finishes the bind-ring screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void translucentShowsOnlyAWristbandPush() throws Exception {
        // A push with target order adds no dialog, and the screen finishes at once.
        Activity other = Robolectric.buildActivity(TranslucentActivity.class,
                push(TranslucentActivity.class, "order")).setup().get();
        assertNull(((FragmentActivity) other).getSupportFragmentManager().findFragmentByTag("tag"));
        assertTrue(other.isFinishing());

        TranslucentActivity activity = Robolectric.buildActivity(TranslucentActivity.class,
                push(TranslucentActivity.class, "wristband")).setup().get();
        assertEquals("绑定成功", confirmDialog(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void briroTorOpensAndGoesBack() {
        BriroTorActivity activity = Robolectric.buildActivity(BriroTorActivity.class).setup().get();
        // With no title extra, the title view stays empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
        activity.findViewById(R.id.back_view).performClick();
        // Lets the debounced click listeners take clicks again.
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Runs the click debouncer's re-enable, or later tests' clicks are ignored.
        TestSupport.await(() -> true);
    }
}
