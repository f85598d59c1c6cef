/*
 * Lets a view be given the presenter that drives it.
 */
package com.minefen.innersect;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
