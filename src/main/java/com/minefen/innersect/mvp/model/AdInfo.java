package com.minefen.innersect.mvp.model;

import java.util.List;

/**
 * The splash ads that show up to a given time, the current one first.
 */
public class AdInfo {
    public List<Data> list;

    public static class Data {
        public String pic;
    }
}
