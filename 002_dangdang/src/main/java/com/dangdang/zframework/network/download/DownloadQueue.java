package com.dangdang.zframework.network.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the download tasks of one module, at most maxDownloadQueueSize at once (at least one), and
 * keeps one task per URL while it runs.
 */
public abstract class DownloadQueue {

    /** How a task reports back; the progress object is the task's own and changes as it goes. */
    public interface DownloadCallback {
        void onFileTotalSize(IDownloadManager.Progress progress, int responseCode, IDownload download);

        void onDownloading(IDownloadManager.Progress progress, int responseCode, IDownload download);

        void onDownloadFinish(IDownloadManager.Progress progress, int responseCode, IDownload download);

        void onPauseDownload(IDownloadManager.Progress progress, int responseCode, IDownload download);

        void onDownloadFailed(int responseCode, int errorCode, String errorStack, IDownload download);
    }

    protected final DownloadManagerFactory.DownloadModule mModule;
    private final ExecutorService executor;
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<String, DownloadTask>();

    public DownloadQueue(DownloadManagerFactory.DownloadModule module, int maxDownloadQueueSize) {
        this.mModule = module;
        this.executor = Executors.newFixedThreadPool(Math.max(1, maxDownloadQueueSize));
    }

    public abstract DownloadTask getDownloadTask(IDownload downloadObject, DownloadCallback callBack);

    /** Queues the download unless one for the same URL is already running; false when it was. */
    public synchronized boolean addTask(IDownload download, DownloadCallback callback) {
        String url = download.getUrl();
        if (tasks.containsKey(url)) {
            return false;
        }
        DownloadTask task = getDownloadTask(download, new EndingCallback(callback));
        tasks.put(url, task);
        executor.execute(task);
        return true;
    }

    /** Pauses the running download of that URL; false when none runs or it already finished. */
    public boolean pauseTask(IDownload download) {
        DownloadTask task = tasks.get(download.getUrl());
        return task != null && task.pauseTask();
    }

    public int getTaskCount() {
        return tasks.size();
    }

    public void pauseAll() {
        for (DownloadTask task : tasks.values()) {
            task.pauseTask();
        }
    }

    /** Passes every report on and lets the URL be queued again once its task has ended. */
    private final class EndingCallback implements DownloadCallback {
        private final DownloadCallback callback;

        EndingCallback(DownloadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onFileTotalSize(IDownloadManager.Progress progress, int responseCode, IDownload download) {
            callback.onFileTotalSize(progress, responseCode, download);
        }

        @Override
        public void onDownloading(IDownloadManager.Progress progress, int responseCode, IDownload download) {
            callback.onDownloading(progress, responseCode, download);
        }

        @Override
        public void onDownloadFinish(IDownloadManager.Progress progress, int responseCode, IDownload download) {
            tasks.remove(download.getUrl());
            callback.onDownloadFinish(progress, responseCode, download);
        }

        @Override
        public void onPauseDownload(IDownloadManager.Progress progress, int responseCode, IDownload download) {
            tasks.remove(download.getUrl());
            callback.onPauseDownload(progress, responseCode, download);
        }

        @Override
        public void onDownloadFailed(int responseCode, int errorCode, String errorStack, IDownload download) {
            tasks.remove(download.getUrl());
            callback.onDownloadFailed(responseCode, errorCode, errorStack, download);
        }
    }
}
