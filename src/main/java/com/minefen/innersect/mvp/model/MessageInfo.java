package com.minefen.innersect.mvp.model;

import com.minefen.innersect.utils.DateUtil;

/**
 * One message to the user: title, text and when it was sent (ms).
 */
public class MessageInfo {
    public String title;
    public String content;
    public long time;

    public String getTime() {
        return DateUtil.formatTime(time);
    }
}
