package com.dangdang.buy2;

/**
 * Posted once the ad shows: counts the seconds left in skipTimeText each second from startTime, and goes to the main page when the ad time is up.
 */
final class StartupAdShownRunnable implements Runnable {
    final StartupActivity activity;

    StartupAdShownRunnable(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        long left = activity.displaySeconds * 1000L - (System.currentTimeMillis() - activity.startTime);
        if (left <= 0) {
            activity.gotoMainActivity();
            return;
        }
        if (activity.skipTimeText != null) {
            activity.skipTimeText.setText(String.valueOf((left + 999) / 1000));
        }
        activity.handler.postDelayed(this, Math.min(left, 1000L));
    }
}
