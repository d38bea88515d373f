/*
 * A start goes to the queue with this manager as the callback. The queue's task reports back
 * through the on methods, and each copies the report into a new DownloadInfo for every registered
 * listener. The queue must be attached before any start, pause or count call; the factory's create
 * does this right after building the manager. Listeners are kept one per owner class in a
 * concurrent map, so registering or removing one while a task thread reports does not break the
 * loop.
 */
package com.dangdang.zframework.network.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The download manager of one module: hands downloads to its queue and turns the tasks' reports
 * into DownloadInfo for every registered listener (called on the task's thread).
 */
public abstract class DownloadManager implements IDownloadManager, DownloadQueue.DownloadCallback {

    protected final DownloadManagerFactory.DownloadModule mModule;
    private DownloadQueue queue;
    /**
     * Keyed by owner class: registering again for the same class replaces its listener.
     */
    private final Map<Class<?>, IDownloadListener> listeners = new ConcurrentHashMap<Class<?>, IDownloadListener>();

    public DownloadManager(DownloadManagerFactory.DownloadModule module) {
        this.mModule = module;
    }

    public abstract DownloadQueue initQueue(int maxDownloadTask);

    final void attachQueue(DownloadQueue downloadQueue) {
        this.queue = downloadQueue;
    }

    @Override
    public void startDownload(IDownload download) {
        // addTask's result is dropped, so starting a URL whose task still runs does nothing and
        // says nothing.
        queue.addTask(download, this);
    }

    @Override
    public void pauseDownload(IDownload download) {
        queue.pauseTask(download);
    }

    @Override
    public int getTaskCount() {
        return queue.getTaskCount();
    }

    @Override
    public void pauseAll() {
        queue.pauseAll();
    }

    @Override
    public void registerDownloadListener(Class<?> owner, IDownloadListener listener) {
        listeners.put(owner, listener);
    }

    @Override
    public void unregisterDownloadListener(Class<?> owner) {
        listeners.remove(owner);
    }

    /**
     * The numbers are copied because the task's progress object keeps changing. With a null
     * progress, as on failure, the fresh Progress is left as built.
     */
    private static DownloadInfo info(IDownload download, IDownloadManager.Progress progress, DownloadConstant.Status status) {
        DownloadInfo info = new DownloadInfo();
        info.url = download.getUrl();
        info.file = download.getLoaclFile();
        info.progress = new IDownloadManager.Progress();
        if (progress != null) {
            info.progress.progress = progress.progress;
            info.progress.total = progress.total;
        }
        info.status = status;
        return info;
    }

    @Override
    public void onFileTotalSize(IDownloadManager.Progress progress, int responseCode, IDownload download) {
        // The total size arrives while the download runs, so this report carries DOWNLOADING.
        DownloadInfo info = info(download, progress, DownloadConstant.Status.DOWNLOADING);
        for (IDownloadListener listener : listeners.values()) {
            listener.onFileTotalSize(info);
        }
    }

    @Override
    public void onDownloading(IDownloadManager.Progress progress, int responseCode, IDownload download) {
        DownloadInfo info = info(download, progress, DownloadConstant.Status.DOWNLOADING);
        for (IDownloadListener listener : listeners.values()) {
            listener.onDownloading(info);
        }
    }

    @Override
    public void onDownloadFinish(IDownloadManager.Progress progress, int responseCode, IDownload download) {
        DownloadInfo info = info(download, progress, DownloadConstant.Status.FINISH);
        for (IDownloadListener listener : listeners.values()) {
            listener.onDownloadFinish(info);
        }
    }

    @Override
    public void onPauseDownload(IDownloadManager.Progress progress, int responseCode, IDownload download) {
        DownloadInfo info = info(download, progress, DownloadConstant.Status.PAUSE);
        for (IDownloadListener listener : listeners.values()) {
            listener.onPauseDownload(info);
        }
    }

    @Override
    public void onDownloadFailed(int responseCode, int errorCode, String errorStack, IDownload download) {
        DownloadInfo info = info(download, null, DownloadConstant.Status.FAILED);
        // The task's error stack goes out as the error message, beside the HTTP response code and
        // the task's error code.
        DownloadExp exp = new DownloadExp();
        exp.responseCode = responseCode;
        exp.errorCode = errorCode;
        exp.errorMessage = errorStack;
        for (IDownloadListener listener : listeners.values()) {
            listener.onDownloadFailed(info, exp);
        }
    }
}
