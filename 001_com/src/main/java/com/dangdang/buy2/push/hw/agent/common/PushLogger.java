/*
 * Sends each HMS agent log line to the static callback when one is set, or else to
 * android.util.Log. The tag is HMSAgent in both cases. Passing null to setCallback returns output
 * to the system log, and the callback is read again on every call.
 */
package com.dangdang.buy2.push.hw.agent.common;

import android.util.Log;

/**
 * HMS agent log: lines go to the callback set with setCallback, or to the system log while none is set.
 */
public final class PushLogger {
    private static final String TAG = "HMSAgent";
    private static LogCallback callback;

    public interface LogCallback {
        void info(String tag, String info);

        void debug(String tag, String info);

        void warn(String tag, String info);

        void error(String tag, String info);
    }

    private PushLogger() {
    }

    public static void setCallback(LogCallback logCallback) {
        callback = logCallback;
    }

    /**
     * Each level goes to the callback method of the same name, or to Log.i, Log.d, Log.w or Log.e.
     */
    public static void info(String info) {
        if (callback != null) {
            callback.info(TAG, info);
        } else {
            Log.i(TAG, info);
        }
    }

    public static void debug(String info) {
        if (callback != null) {
            callback.debug(TAG, info);
        } else {
            Log.d(TAG, info);
        }
    }

    public static void warn(String info) {
        if (callback != null) {
            callback.warn(TAG, info);
        } else {
            Log.w(TAG, info);
        }
    }

    public static void error(String info) {
        if (callback != null) {
            callback.error(TAG, info);
        } else {
            Log.e(TAG, info);
        }
    }
}
