/*
 * Stand-in for the UMeng sign-in SDK (not served). No sign-in platform can be reached here, so
 * getPlatformInfo tells the user so and reports the platform as failed to the listener.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static final String NOT_AVAILABLE = "第三方平台在此不可用";

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Toast.makeText(activity, NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
        listener.onError(platform, 2, new UnsupportedOperationException(NOT_AVAILABLE));
    }
}
