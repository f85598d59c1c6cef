package com.minefen.innersect.mvp.model;

import java.io.Serializable;

/**
 * One size of a draw; full when its places are taken.
 */
public class DrawLotSize implements Serializable {
    private String id;
    private String size;
    private String price;
    private boolean isFull;

    public String getId() {
        return id;
    }

    public String getSize() {
        return size;
    }

    public String getPrice() {
        return price;
    }

    public boolean isFull() {
        return isFull;
    }
}
