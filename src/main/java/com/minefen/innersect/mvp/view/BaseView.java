/*
 * The callback a view implements to receive a typed result on success or a bare failure notice.
 */
package com.minefen.innersect.mvp.view;

public interface BaseView<T> {

    void success(T data);

    void failed();

}
