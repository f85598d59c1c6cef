/*
 * Generic callback pair: success carries a typed result, failed carries nothing.
 */
package com.minefen.innersect.mvp.view;

public interface CommonView<T> {

    void success(T item);

    void failed();

}
