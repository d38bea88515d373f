package com.dangdang.patch;

/**
 * Start-up work of this package, run once the start screen has set up its data.
 */
public final class PatchInit {

    private PatchInit() {
    }

    /**
     * Reports, once the main thread is idle, whether the user allows notifications.
     */
    public static void initialize() {
        NotificationCheckScheduler.registerIdleHandler();
    }

    /**
     * Nothing is loaded ahead: patches are fetched and applied by the PatchExecutor that the start
     * screen starts (startPatchJobs), and the hot-fix stand-in applies none.
     */
    public static void preload() {
    }
}
