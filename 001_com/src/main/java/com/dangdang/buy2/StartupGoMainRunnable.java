package com.dangdang.buy2;

/**
 * Posted when the ad time is up.
 */
final class StartupGoMainRunnable implements Runnable {
    final StartupActivity activity;

    StartupGoMainRunnable(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.gotoMainActivity();
    }
}
