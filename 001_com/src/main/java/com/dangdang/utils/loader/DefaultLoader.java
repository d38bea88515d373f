package com.dangdang.utils.loader;

import com.dangdang.utils.task.TaskCallback;

/**
 * The loader a fragment gets by default: it holds no data of its own, so nothing stands in the
 * way of a reload until it is released.
 */
public class DefaultLoader implements Loader {
    private TaskCallback callback;
    private boolean released;

    @Override
    public void setTaskCallback(TaskCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean canRetry() {
        return !released;
    }

    @Override
    public boolean hasCachedData() {
        return canRetry();
    }

    @Override
    public boolean isReady() {
        return canRetry();
    }

    @Override
    public void release() {
        released = true;
        callback = null;
    }
}
