/*
 * Supplies download managers of type DownloadManagerImpl, and a lazily created shared factory
 * instance for callers that use getFactory.
 */
package com.dangdang.reader.dread.format.part.download;

import com.dangdang.zframework.network.download.DownloadManager;
import com.dangdang.zframework.network.download.DownloadManagerFactory;

/**
 * 
 * 获取下载对象工厂
 * 
 */
public final class DownloadManagerFactoryImpl extends DownloadManagerFactory {
    /**
     * 
     * 创建下载管理对象
     * 
     */
    @Override
    protected final DownloadManager newDownloadManager(DownloadModule module) {
        return new DownloadManagerImpl(module);
    }

    private static DownloadManagerFactoryImpl instance;

    /**
     * Synchronized so that concurrent first calls create only one instance; the shared factory
     * always passes a maxDownloadTask of 0 to the base factory.
     */
    public static synchronized DownloadManagerFactoryImpl getFactory() {
        if (instance == null) {
            instance = new DownloadManagerFactoryImpl(0);
        }
        return instance;
    }

    public DownloadManagerFactoryImpl(int maxDownloadTask) {
        super(maxDownloadTask);
    }
}
