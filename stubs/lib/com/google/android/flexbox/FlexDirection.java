/*
 * Stand-in for the flexbox library's FlexDirection (the served flexbox is AndroidX only).
 */
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
