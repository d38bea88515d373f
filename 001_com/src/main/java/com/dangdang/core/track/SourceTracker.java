package com.dangdang.core.track;

/**
 * Remembers the kind of page that the user opens next, such as "product" or "checkout", so that
 * the page's statistics can name where it came from.
 */
public final class SourceTracker {
    private static volatile String source;

    private SourceTracker() {
    }

    public static void setSource(String pageSource) {
        source = pageSource;
    }
}
