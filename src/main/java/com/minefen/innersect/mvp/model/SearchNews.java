/*
 * Plain holder for search output: total and size counts plus a list of Information docs.
 */
package com.minefen.innersect.mvp.model;

import java.util.List;

public class SearchNews {

    public int total;
    public int size;

    public List<Information> docs;


}
