package com.dangdang.core.download.provider;

/**
 * Logging switch of the download provider: its verbose lines go to logcat only when this is on.
 */
final class DownloadLogConfig {
    static boolean verbose = false;

    private DownloadLogConfig() {
    }
}
