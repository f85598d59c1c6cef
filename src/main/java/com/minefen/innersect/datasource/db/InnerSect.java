/*
 * Holds the constants that a content provider and its callers share for the address table: the
 * provider authority, column names, the default sort order and the content URIs built from them.
 * Each Address URI joins the content scheme, AUTHORITY and the path, so changing AUTHORITY or PATH
 * changes every URI at once.
 */
package com.minefen.innersect.datasource.db;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * description: 数据库接口
 */

public class InnerSect {

    public final static String AUTHORITY = "com.minefen.innersect";

    /**
     * Sorts newest first by the column that Address.CREATE_DATE names.
     */
    public static final String DEFAULT_SORT_ORDER = "created DESC";

    public static final class User implements BaseColumns {

    }

    public static final class Address implements BaseColumns {

        public static final String PATH = "address";

        public static final String TABLE_NAME = "address";

        private static final String PATH_ADDRESS = "/" + PATH;

        private static final String PATH_ID_ADDRESS = "/" + PATH + "/";

        public static final String ACCOUNTID = "accountid";

        public static final String NAME = "name";

        public static final String TEL = "tel";

        public static final String CITY = "city";

        public static final String DETAIL = "detail";

        public static final String DEFAULT = "is_default";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + AUTHORITY + PATH_ADDRESS);

        public static final Uri CONTENT_ID_URI_BASE = Uri.parse("content://"
                + AUTHORITY + PATH_ID_ADDRESS);

        /**
         * A URI matcher pattern in which # stands for a numeric row id.
         */
        public static final String PATH_ID = "address/#";

        public static final String CREATE_DATE = "created";

    }

}
