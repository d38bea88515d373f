package com.dangdang.utils.task;

/**
 * Told by a loader that the page may offer a reload again (IndexBaseRefreshListener shows the
 * error page's reload buttons).
 */
public interface TaskCallback {
    void onRefreshRequested();
}
