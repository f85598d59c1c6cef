/*
 * Plain holder of an int code with a message string and a data string.
 */
package com.minefen.innersect.mvp.model;

/**
 * 状态校验提示
 */
public class Status {



    public int code;
    public String msg;
    public String data;
}
