package com.minefen.innersect.mvp.model;

import java.util.List;

/**
 * The exhibition's sections, each a title and its tiles.
 */
public class ExhibitionInfo {
    private List<Content> list;

    public List<Content> getList() {
        return list;
    }

    public static class Content {
        public String title;
        public List<CommonData> contents;
    }
}
