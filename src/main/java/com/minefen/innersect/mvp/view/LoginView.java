/*
 * Login screen callbacks for a result code, whether a password exists, and unbinding a mobile.
 */
package com.minefen.innersect.mvp.view;

public interface LoginView {

    void success(int code);

    void setPassword(boolean hasPassword);

    void unBindMobile();
}
