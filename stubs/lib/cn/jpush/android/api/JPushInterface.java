/*
 * Stand-in for the JPush SDK (not served; no push service here): the extras of a notification
 * that opens a screen, and the switch that stops and resumes push (kept only in memory).
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** The notification's custom JSON. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    private static boolean sStopped;

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return sStopped;
    }
}
