package com.dangdang.buy2.push.hw.agent.common;

import android.app.Application;

/**
 * Holds the application the HMS agent was initialized with, from init until release.
 */
public enum ClientManager {
    INSTANCE;

    private Application application;

    public final synchronized void init(Application app) {
        this.application = app;
    }

    public final synchronized Application getApplication() {
        return this.application;
    }

    public final synchronized void release() {
        this.application = null;
    }
}
