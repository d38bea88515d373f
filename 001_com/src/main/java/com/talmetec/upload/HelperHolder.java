/*
 * Holds one DatabaseHelper, built with DatabaseHelper.DEFAULT_NAME when this class loads.
 */
package com.talmetec.upload;

/**
 * 数据库帮助类单例
 */
public final class HelperHolder {

    static final DatabaseHelper INSTANCE = new DatabaseHelper(DatabaseHelper.DEFAULT_NAME);
}
