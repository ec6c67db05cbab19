/*
 * Database file name, schema version 1 and four table names; each string must match exactly what
 * the database uses.
 */
package com.valsavel.chemistry.framework;

public class DbConstants {
    public static final String DB_FILE_NAME = "box.db";
    public static final int DB_VERSION = 1;

    public static final String TABLE_INFORMATION = "infomation";
    public static final String TABLE_FOCUS = "focus";
    public static final String TABLE_RECOMMEND = "recommend";
    public static final String TABLE_PRODUCTS = "products";
}
