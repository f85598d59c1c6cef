/*
 * Pairs a name with an allowed flag, both public and mutable.
 */
package com.minefen.innersect.mvp.model;

public class Result {
    public String name;
    public boolean allowed;
}
