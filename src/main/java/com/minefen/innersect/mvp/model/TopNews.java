/*
 * Plain holder of title, pic and content strings plus int type and location values.
 */
package com.minefen.innersect.mvp.model;

public class TopNews {

    public String title;
    public int type;
    public int location;
    public String pic;
    public String content;
}
