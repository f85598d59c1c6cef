/*
 * Stand-in for the flexbox library's FlexWrap (the served flexbox is AndroidX only).
 */
package com.google.android.flexbox;

public interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
