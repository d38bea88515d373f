package com.dangdang.reader.dread.tts;

import com.dangdang.reader.common.ApiUrls;

/**
 * Tells the Flytek (iFlytek) speech packages apart from other installed packages; the reader reads
 * aloud through that maker's engine.
 */
public final class FlytekPkgChecker {
    /** Package prefix of the maker's apps (its SDK stands in under com.iflytek as well). */
    private static final String FLYTEK_PKG_PREFIX = "com.iflytek";

    private FlytekPkgChecker() {
    }

    /**
     * Where the speech engine's component package is downloaded from: the reader's API host (see ApiUrls);
     * null before the reader is set up.
     */
    public static String getComponentUrl() {
        return ApiUrls.baseUrl == null ? null : ApiUrls.baseUrl + "/media/tts/component.apk";
    }

    public static boolean isFlytekPkg(String packName) {
        return packName != null && (packName.equals(FLYTEK_PKG_PREFIX) || packName.startsWith(FLYTEK_PKG_PREFIX + "."));
    }
}
