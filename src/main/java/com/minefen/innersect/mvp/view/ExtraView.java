/*
 * Generic callback pair: onSuccess carries a typed value, onFailure an int code.
 */
package com.minefen.innersect.mvp.view;

public interface ExtraView <T>{

    void onSuccess(T t);

    void onFailure(int code);

}
