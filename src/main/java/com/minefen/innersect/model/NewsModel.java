/*
 * Holds one page of news items plus an int end flag; each item carries an id, title, image source,
 * the id and name of its column, and a publish time. All fields are private and exposed only
 * through getters.
 */
package com.minefen.innersect.model;

import java.util.List;

/**
 * One page of news, newest first; isEnd is 1 on the last page.
 */
public class NewsModel {
    private List<RetvalListBean> retvalList;
    private int isEnd;

    public List<RetvalListBean> getRetvalList() {
        return retvalList;
    }

    /**
     * The flag is an int, so callers compare it with 1 rather than test it as a boolean.
     */
    public int getIsEnd() {
        return isEnd;
    }

    public static class RetvalListBean {
        private int id;
        private String title;
        private String imgsrc;
        private int columnId;
        private String columnName;
        /**
         * Publish time in milliseconds.
         */
        private long ptime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgsrc() {
            return imgsrc;
        }

        public int getColumnId() {
            return columnId;
        }

        public String getColumnName() {
            return columnName;
        }

        public long getPtime() {
            return ptime;
        }
    }
}
