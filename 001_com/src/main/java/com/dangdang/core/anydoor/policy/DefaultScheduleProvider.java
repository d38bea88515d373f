/*
 * Builds a ShowTask for a toast. The task has no delay, starts now on the uptime clock, and lasts
 * the animator's duration; it is marked short unless that duration exceeds 5000 ms.
 */
package com.dangdang.core.anydoor.policy;

import android.os.SystemClock;

import com.dangdang.core.anydoor.animation.ToastAnimator;
import com.dangdang.core.anydoor.schedule.ShowTask;

/**
 * 默认的展示时机提供者
 */
public final class DefaultScheduleProvider implements ScheduleProvider {

    @Override
    public ShowTask createSchedule(ToastAnimator toastAnimator, boolean supportFullWindow) {
        ShowTask showTask = new ShowTask(toastAnimator);
        showTask.delay = 0;
        // SystemClock.uptimeMillis is the same clock that Handler postAtTime uses.
        showTask.startTime = SystemClock.uptimeMillis() + showTask.delay;
        showTask.duration = toastAnimator.getDuration();
        showTask.shortDuration = true;
        // 展示时长超过 5 秒则不算短时展示
        if (showTask.shortDuration && showTask.duration > 5 * 1000) {
            showTask.shortDuration = false;
        }
        return showTask;
    }

    @Override
    public ShowTask createSchedule(ToastAnimator toastAnimator) {
        // The one-argument form delegates with supportFullWindow set to true.
        return createSchedule(toastAnimator, true);
    }
}
