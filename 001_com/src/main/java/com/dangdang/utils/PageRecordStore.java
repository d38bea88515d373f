package com.dangdang.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Page ids of the pages that stand open, by their activity's class name, so that a page can go
 * back to an open one instead of opening it again. Nothing in this tree records a page yet, so
 * every lookup finds none and callers open a new page.
 */
public final class PageRecordStore {
    private static final PageRecordStore INSTANCE = new PageRecordStore();
    private final Map<String, String> pageIds = new ConcurrentHashMap<>();

    public static PageRecordStore getInstance() {
        return INSTANCE;
    }

    /** The recorded page id of the open page of that class, or null. */
    public final String getPageId(String className) {
        return className == null ? null : pageIds.get(className);
    }

    /** The class name recorded under that page id, or null. */
    public final String getClassName(String pageId) {
        for (Map.Entry<String, String> entry : pageIds.entrySet()) {
            if (entry.getValue().equals(pageId)) {
                return entry.getKey();
            }
        }
        return null;
    }
}
