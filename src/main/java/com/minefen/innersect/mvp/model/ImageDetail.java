package com.minefen.innersect.mvp.model;

import java.util.List;

/**
 * One colour of a product with its pictures.
 */
public class ImageDetail {
    public String name;
    public List<String> images;
}
