package com.dangdang.zframework.network.download;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives each download module (dictionary, speech voices, ...) its one download manager, made by
 * the subclass, with a queue of maxDownloadTask places.
 */
public abstract class DownloadManagerFactory {

    /** Names the owner of a set of downloads; managers are kept per name. */
    public static class DownloadModule {
        private final String name;

        public DownloadModule(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private final int maxDownloadTask;
    private final Map<String, DownloadManager> managers = new HashMap<String, DownloadManager>();

    public DownloadManagerFactory(int maxDownloadTask) {
        this.maxDownloadTask = maxDownloadTask;
    }

    protected abstract DownloadManager newDownloadManager(DownloadModule module);

    public synchronized IDownloadManager create(DownloadModule module) {
        DownloadManager manager = managers.get(module.getName());
        if (manager == null) {
            manager = newDownloadManager(module);
            manager.attachQueue(manager.initQueue(maxDownloadTask));
            managers.put(module.getName(), manager);
        }
        return manager;
    }
}
