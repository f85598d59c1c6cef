package com.minefen.innersect.model;

/**
 * The server's envelope: code 200 means success, msg tells why not, data is the payload.
 */
public class HttpResult<T> {
    public static final int SUCCESS = 200;

    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
