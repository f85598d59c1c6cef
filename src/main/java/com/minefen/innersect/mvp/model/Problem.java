package com.minefen.innersect.mvp.model;

/**
 * A help question and its answer.
 */
public class Problem {
    public String title;
    public String note;
}
