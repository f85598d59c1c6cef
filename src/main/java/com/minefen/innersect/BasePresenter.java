/*
 * The start and stop calls that every presenter in the app provides.
 */
package com.minefen.innersect;

public interface BasePresenter {
    void start();

    void stop();
}
