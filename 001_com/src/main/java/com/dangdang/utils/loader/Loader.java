package com.dangdang.utils.loader;

import com.dangdang.utils.task.TaskCallback;

/**
 * The data loader a page fragment keeps (IndexBaseFragment.initLoader): its error page asks it
 * whether a reload can be offered, and the fragment releases it when destroyed.
 */
public interface Loader {
    void setTaskCallback(TaskCallback callback);

    boolean canRetry();

    boolean hasCachedData();

    boolean isReady();

    void release();
}
