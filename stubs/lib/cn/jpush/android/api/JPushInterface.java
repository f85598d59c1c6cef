/*
 * Stand-in for the JPush SDK (not served; no push service here): the extras of a notification
 * that opens a screen.
 */
package cn.jpush.android.api;

public class JPushInterface {
    /** The notification's custom JSON. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
}
