/*
 * Stand-in for the 7moor customer-service chat SDK (not served; no chat service here): starting
 * a chat tells the user that it cannot be reached.
 */
package com.m7.imkfsdk;

import android.content.Context;
import android.widget.Toast;

public class KfStartHelper {
    public static final String NOT_AVAILABLE = "在线客服在此不可用";
    private final Context context;

    public KfStartHelper(Context context) {
        this.context = context;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        Toast.makeText(context, NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
    }
}
