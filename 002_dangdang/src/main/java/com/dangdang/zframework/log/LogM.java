package com.dangdang.zframework.log;

import android.util.Log;

/**
 * The reader's log switchboard: static tag/message logging for each level that initLogLevel has
 * turned on, and per-class loggers from getLog.
 */
public final class LogM {

    private static final String DEFAULT_TAG = "LogM";

    private static boolean debugEnabled;
    private static boolean infoEnabled;
    private static boolean errorEnabled;

    private final String tag;

    private LogM(String tag) {
        this.tag = tag;
    }

    /**
     * Turns the debug, info and error levels on or off; all are off until this is called. This
     * class logs nothing at the warn and verbose levels.
     */
    public static void initLogLevel(boolean debug, boolean info, boolean error, boolean warn, boolean verbose) {
        debugEnabled = debug;
        infoEnabled = info;
        errorEnabled = error;
    }

    /** A logger whose messages carry the simple name of the given class as tag. */
    public static LogM getLog(Class<?> owner) {
        return new LogM(owner.getSimpleName());
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (infoEnabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (errorEnabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    /** Logs msg at info level under this logger's tag; force logs it even while info is off. */
    public void i(boolean force, String msg) {
        if (force || infoEnabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
