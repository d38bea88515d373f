package com.dangdang.zframework.network.download;

import java.io.File;

/**
 * Starts and pauses downloads and tells the registered listeners how each one goes.
 */
public interface IDownloadManager {

    void startDownload(IDownload download);

    void pauseDownload(IDownload download);

    /** One listener per owner (a service class); registering again replaces it. */
    void registerDownloadListener(Class<?> owner, IDownloadListener listener);

    void unregisterDownloadListener(Class<?> owner);

    /** The downloads queued or running. */
    int getTaskCount();

    void pauseAll();

    /** Bytes written so far and the whole size (0 while unknown). */
    class Progress {
        public long progress;
        public long total;
    }

    /** What a listener learns about one download. */
    class DownloadInfo {
        public String url;
        public File file;
        public Progress progress;
        public DownloadConstant.Status status;

        @Override
        public String toString() {
            return "DownloadInfo[" + status + ", " + url + ", " + (progress == null ? "" : progress.progress + "/" + progress.total) + "]";
        }
    }

    /** Why a download failed: the HTTP response code, the task's error code and its error text. */
    class DownloadExp {
        public int responseCode;
        public int errorCode;
        public String errorMessage;

        @Override
        public String toString() {
            return "DownloadExp[" + responseCode + ", " + errorCode + ", " + errorMessage + "]";
        }
    }

    interface IDownloadListener {
        void onDownloading(DownloadInfo downloadInfo);

        void onPauseDownload(DownloadInfo downloadInfo);

        void onDownloadFinish(DownloadInfo downloadInfo);

        void onFileTotalSize(DownloadInfo downloadInfo);

        void onDownloadFailed(DownloadInfo downloadInfo, DownloadExp downloadExp);
    }
}
