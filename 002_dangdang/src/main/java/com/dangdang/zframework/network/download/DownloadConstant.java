package com.dangdang.zframework.network.download;

/**
 * States a download goes through, and how a download restarts after a failure.
 */
public final class DownloadConstant {

    private DownloadConstant() {
    }

    public enum Status {
        UNSTART, PENDING, DOWNLOADING, PAUSE, RESUME, FAILED, FINISH
    }

    public enum DownloadType {
        /** A failed download starts over from the first byte. */
        FILE_FROM_START
    }
}
