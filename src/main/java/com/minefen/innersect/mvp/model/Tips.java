/*
 * Plain holder of a tips string and an int count.
 */
package com.minefen.innersect.mvp.model;

public class Tips {

    public String tips;
    public int count;
}
