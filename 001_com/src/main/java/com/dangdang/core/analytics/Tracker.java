package com.dangdang.core.analytics;

import android.os.SystemClock;

/**
 * Times how long the user stays on a page: started when the page shows, read when it leaves.
 */
public final class Tracker {
    private static long sessionStart = SystemClock.elapsedRealtime();

    private Tracker() {
    }

    public static void resetSessionStart() {
        sessionStart = SystemClock.elapsedRealtime();
    }

    public static void startTiming() {
        resetSessionStart();
    }

    /** Milliseconds since the last reset. */
    public static int getElapsedTime() {
        return (int) (SystemClock.elapsedRealtime() - sessionStart);
    }

    public static int getStayTime() {
        return getElapsedTime();
    }
}
