package com.minefen.innersect.datasource.db;

/**
 * description: 数据库dao
 */

public class DatabaseDao {

}
