/*
 * Holds the single RecordStore that RecordStore.getInstance returns.
 */
package com.talmetec.upload;

/**
 * 日志存储单例
 */
public final class RecordStoreHolder {

    static final RecordStore INSTANCE = new RecordStore();
}
