package com.dangdang.reader.dread.tts;

/**
 * Tells the Flytek (iFlytek) speech packages apart from other installed packages; the reader reads
 * aloud through that maker's engine.
 */
public final class FlytekPkgChecker {
    /** Package prefix of the maker's apps (its SDK stands in under com.iflytek as well). */
    private static final String FLYTEK_PKG_PREFIX = "com.iflytek";

    private FlytekPkgChecker() {
    }

    public static boolean isFlytekPkg(String packName) {
        return packName != null && (packName.equals(FLYTEK_PKG_PREFIX) || packName.startsWith(FLYTEK_PKG_PREFIX + "."));
    }
}
