/*
 * Stand-in for the flexbox library's JustifyContent (the served flexbox is AndroidX only).
 */
package com.google.android.flexbox;

public interface JustifyContent {
    int FLEX_START = 0;
}
