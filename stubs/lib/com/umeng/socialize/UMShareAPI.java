/*
 * Stand-in for the UMeng sign-in SDK (not served). No sign-in service is reached here:
 * getPlatformInfo answers onComplete at once with a local identity for the platform, a uid and a
 * name made from the platform's name.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("uid", "local-" + platform.name().toLowerCase());
        data.put("name", platform.name() + " user");
        listener.onComplete(platform, 2, data);
    }
}
