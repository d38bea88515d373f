package com.dangdang.reader.dread.util;

import com.dangdang.reader.dread.ReaderPathUtil;

import java.io.File;

/**
 * Where the speech component's package goes: written under a temporary name while it downloads,
 * copied to its package name once it is whole.
 */
public final class TtsFileUtil {
    /** The id of the download's notification. */
    public static final int NOTIFY_ID = 2001;

    private TtsFileUtil() {
    }

    /** The download's key, from its URL (different URLs may share one). */
    public static String getIndentid(String url) {
        return "tts" + url.hashCode();
    }

    public static File getTtsFile(String url) {
        return new File(getTtsDir(), getIndentid(url) + ".tmp");
    }

    public static File getFinishTtsFile(String url) {
        return new File(getTtsDir(), getIndentid(url) + ".apk");
    }

    /** The bytes downloaded so far. */
    public static long getFileSize(String url) {
        return getTtsFile(url).length();
    }

    private static File getTtsDir() {
        File dir = new File(ReaderPathUtil.getRootPath(), "tts");
        dir.mkdirs();
        return dir;
    }
}
