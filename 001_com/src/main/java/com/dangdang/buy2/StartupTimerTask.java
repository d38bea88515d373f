package com.dangdang.buy2;

import java.util.TimerTask;

/**
 * On Android 10 and later the device id can be late: the start data is asked for once more 250 ms
 * on, on the main thread, unless the page has already moved on.
 */
final class StartupTimerTask extends TimerTask {
    final StartupActivity activity;

    StartupTimerTask(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.requestStartImage();
                }
            }
        });
    }
}
