/*
 * Static setters for bound image views: a URL loads with a placeholder, and a resource id is set
 * directly.
 */
package com.minefen.innersect.utils;

import android.widget.ImageView;

/**
 * Setters the data-bound rows call.
 */
public class BindingUtils {

    public static void loadImage(ImageView view, String url) {
        Util.loadImageWithPlaceHolder(view.getContext(), url, view);
    }

    public static void setImageViewResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }
}
