/*
 * Handles a JPush notification intent: it reads the extras bundle, cancels the matching system
 * notification, then parses the JSON extra to decide whether to stay open. The extras string is
 * URL-decoded and split by Util into target, message and title. Only the wristband branch keeps
 * the activity alive, by returning before the final finish; every other path, including a parse
 * failure, falls through to finish.
 */
package com.minefen.innersect.ui.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.minefen.innersect.R;
import com.minefen.innersect.ui.fragment.CommonDialogFragment;
import com.minefen.innersect.utils.Util;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opened from a push notification. It removes the notification and, for the "wristband" target,
 * shows a dialog whose close ends this activity; any other push ends it at once.
 */
public class TranslucentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translucent);

        Bundle bundle = getIntent().getExtras();
        String extra = bundle != null ? bundle.getString(JPushInterface.EXTRA_EXTRA) : null;
        // The notification is cancelled only when the id key is present, since getInt would
        // otherwise give 0.
        if (bundle != null && bundle.containsKey(JPushInterface.EXTRA_NOTIFICATION_ID)) {
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            NotificationManager nm = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancel(notificationId);
        }

        try {
            //解析json数据为键值对
            if (extra != null && !extra.isEmpty()) {
                // This is the same string checked above, so a malformed value throws JSONException
                // and skips to finish.
                JSONObject obj = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                String extras = obj.optString("extras");
                if (extras != null) {
                    // The one-argument URLDecoder.decode uses the platform default charset.
                    extras = URLDecoder.decode(extras);
                    String target = Util.getTarget(extras);
                    String msg = Util.getMsg(extras);
                    String title = Util.getTitle(extras);
                    //target 为 wristband 时弹出对话框，关闭对话框即结束当前页面
                    if (target.equals("wristband")) {
                        CommonDialogFragment dialogFragment = CommonDialogFragment.newInstance(R.layout.dialog_order, title, msg);
                        dialogFragment.setActionListener(new CommonDialogFragment.ActionListener() {
                            @Override
                            public void doAction() {
                                finish();
                            }

                            @Override
                            public void cancel() {
                                finish();
                            }
                        });
                        dialogFragment.show(getSupportFragmentManager(), "tag");
                        // Returning skips the finish below so the activity stays under the dialog
                        // until the listener ends it.
                        return;
                    }
                }

            }
        } catch (JSONException e) {
        }
        // Reached for a missing extra, a target other than wristband, or a JSON error.
        finish();
    }

}
