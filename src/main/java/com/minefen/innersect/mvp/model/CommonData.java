package com.minefen.innersect.mvp.model;

import java.io.Serializable;

/**
 * One tile of the exhibition (brand, star, artist): the article it opens, its picture and name.
 */
public class CommonData implements Serializable {
    public int id;
    public String url;
    public String name;
}
