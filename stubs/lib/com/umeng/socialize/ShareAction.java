/*
 * Stand-in for the UMeng share SDK (not served). No share platform can be reached here, so
 * open() tells the user so and reports the first offered platform as failed to the callback.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    public static final String NOT_AVAILABLE = "分享平台在此不可用";
    private final Activity activity;
    private SHARE_MEDIA[] platforms = SHARE_MEDIA.values();
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        Toast.makeText(activity, NOT_AVAILABLE, Toast.LENGTH_SHORT).show();
        if (listener != null && platforms.length > 0) {
            listener.onStart(platforms[0]);
            listener.onError(platforms[0], new UnsupportedOperationException(NOT_AVAILABLE));
        }
    }
}
