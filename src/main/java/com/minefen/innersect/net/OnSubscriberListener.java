/*
 * Callback that receives the decoded result of a successful network subscription.
 */
package com.minefen.innersect.net;

public interface OnSubscriberListener<T> {

    void onSuccess(T t);
}
