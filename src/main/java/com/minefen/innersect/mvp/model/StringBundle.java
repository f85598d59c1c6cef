/*
 * Plain holder of three display strings: title, subtitle and action.
 */
package com.minefen.innersect.mvp.model;

public class StringBundle {

    public String title;
    public String subtitle;
    public String action;

}
