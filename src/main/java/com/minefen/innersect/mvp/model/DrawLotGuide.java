package com.minefen.innersect.mvp.model;

/**
 * One step of a draw's how-to.
 */
public class DrawLotGuide {
    private String title;

    public String getTitle() {
        return title;
    }
}
