/*
 * Holds the single DatabaseManager, created when this class is first loaded.
 */
package com.talmetec.upload;

/**
 * 数据库管理单例
 */
public final class DatabaseManagerHolder {

    static final DatabaseManager INSTANCE = new DatabaseManager((byte) 0);
}
