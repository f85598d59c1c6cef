package com.minefen.innersect.mvp.model;

import com.minefen.innersect.utils.DateUtil;

/**
 * One article: its id, title, cover image, publish time (ms) and text.
 */
public class Information {
    public int id;
    public String title;
    public String imgsrc;
    public long ptime;
    public String content;

    public String getTime() {
        return DateUtil.formatTime(ptime);
    }
}
