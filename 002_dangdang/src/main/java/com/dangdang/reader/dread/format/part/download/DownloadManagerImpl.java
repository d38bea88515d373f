/*
 * Download manager whose queue is a DownloadQueueImpl, built from the inherited module and the
 * given task limit, so this package's managers use that queue type.
 */
package com.dangdang.reader.dread.format.part.download;

import com.dangdang.zframework.network.download.DownloadManager;
import com.dangdang.zframework.network.download.DownloadManagerFactory;
import com.dangdang.zframework.network.download.DownloadQueue;

/**
 * 
 * 下载管理
 * 
 */
public final class DownloadManagerImpl extends DownloadManager {

    public DownloadManagerImpl(DownloadManagerFactory.DownloadModule module) {
        super(module);
    }

    @Override
    public final DownloadQueue initQueue(int maxDownloadTask) {
        return new DownloadQueueImpl(mModule, maxDownloadTask);
    }
}
