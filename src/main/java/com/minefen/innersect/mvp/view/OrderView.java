/*
 * Callback pair for an order request: success carries the result bean, failed carries nothing.
 */
package com.minefen.innersect.mvp.view;

public interface OrderView<T> {
    void success(T bean);
    void failed();
}
