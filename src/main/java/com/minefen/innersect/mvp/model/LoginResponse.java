/*
 * Login reply of code, message and user; toString prints the message followed by the code.
 */
package com.minefen.innersect.mvp.model;

public class LoginResponse {
    int code;
    String msg;
    User data;

    @Override
    public String toString() {
        return msg + code;
    }
}
