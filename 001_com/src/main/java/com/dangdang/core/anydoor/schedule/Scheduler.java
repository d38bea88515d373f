/*
 * Posts one hide per task on the main thread at startTime plus duration, in uptime milliseconds.
 * AnyDoor.hide ignores that call if a newer toast has replaced this one, and cancelAll drops every
 * pending hide.
 */
package com.dangdang.core.anydoor.schedule;

import android.os.Handler;
import android.os.Looper;

import com.dangdang.core.anydoor.AnyDoor;

/**
 * Hides each shown toast once its task's time is up.
 */
public final class Scheduler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(final ShowTask task) {
        if (task == null) {
            return;
        }
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                AnyDoor.getInstance().hide(task.toastAnimator);
            }
        }, task.startTime + task.duration);
    }

    public void cancelAll() {
        handler.removeCallbacksAndMessages(null);
    }
}
