package com.dangdang.core.stat;

/**
 * What the user last tapped to leave a list ("product", "addcart"); set just before the page it
 * opens is dispatched, for that page's flow to read.
 */
public final class ClickSource {
    private static String source;

    private ClickSource() {
    }

    public static void set(String clickSource) {
        source = clickSource;
    }

    public static String get() {
        return source;
    }
}
