package com.dangdang.base.config;

/**
 * Texts the pages show the same way.
 */
public final class AppConstants {

    /** Told instead of the share sheet while sharing is restricted (ShareStateUtils). */
    public static final String RESTRICTED_SHARE_TIP = "\u5f53\u524d\u6682\u4e0d\u652f\u6301\u5206\u4eab";

    private AppConstants() {
    }
}
