package com.dangdang.reader.dread.format.part.download;

import com.dangdang.zframework.network.download.DownloadManagerFactory;
import com.dangdang.zframework.network.download.DownloadQueue;
import com.dangdang.zframework.network.download.DownloadTask;
import com.dangdang.zframework.network.download.IDownload;

/**
 * 关联DownloadTask
 * 
 * 
 */
public final class DownloadQueueImpl extends DownloadQueue {

    public DownloadQueueImpl(DownloadManagerFactory.DownloadModule module, int maxDownloadQueueSize) {
        super(module, maxDownloadQueueSize);
    }

    /**
     * Each task this queue hands out is a DownloadTask wrapping the given download object and
     * callback.
     */
    @Override
    public final DownloadTask getDownloadTask(IDownload downloadObject, DownloadCallback callBack) {
        return new DownloadTask(downloadObject, callBack);
    }
}
