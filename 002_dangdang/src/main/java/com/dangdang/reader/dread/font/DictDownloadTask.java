/*
 * Describes one file download to the framework's download manager through IDownload: setParams
 * fills in the URL, the target file, the bytes already fetched and the expected size, and the
 * getters hand them back when the manager runs the download.
 */
package com.dangdang.reader.dread.font;

import com.dangdang.zframework.network.RequestConstant;
import com.dangdang.zframework.network.download.DownloadConstant;
import com.dangdang.zframework.network.download.DownloadManagerFactory;
import com.dangdang.zframework.network.download.IDownload;

import java.io.File;

/**
 * One file of the reader's downloads (a dictionary part): its key, URL, local file and how far an
 * earlier run got; a failed download starts over.
 */
public class DictDownloadTask implements IDownload {
    protected final DownloadManagerFactory.DownloadModule module;
    private long progress;
    private long total;
    private String url;
    private File file;

    public DictDownloadTask(DownloadManagerFactory.DownloadModule module) {
        this.module = module;
    }

    /**
     * Call this before handing the task to the download manager, since each getter returns what
     * was set here (null or 0 until then).
     */
    public void setParams(String key, long progress, long total, String url, File file) {
        this.progress = progress;
        this.total = total;
        this.url = url;
        this.file = file;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public File getLoaclFile() {
        return file;
    }

    @Override
    public long getStartPosition() {
        // Returns the progress given to setParams unchanged, as the byte offset reported to the
        // manager.
        return progress;
    }

    @Override
    public long getTotalSize() {
        return total;
    }

    @Override
    public RequestConstant.HttpMode getHttpMode() {
        return RequestConstant.HttpMode.GET;
    }

    @Override
    public DownloadConstant.DownloadType getType() {
        return DownloadConstant.DownloadType.FILE_FROM_START;
    }

    @Override
    public boolean addPublicParams() {
        // Returns false, so the task asks for no shared request parameters on its GET.
        return false;
    }
}
