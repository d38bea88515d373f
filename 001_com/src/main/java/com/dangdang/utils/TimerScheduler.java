/*
 * Runs one TimerTask at a time on a java.util.Timer, with the delay and period given at
 * construction. schedule ignores new tasks until cancel clears both the timer and the task; the
 * next schedule then builds a fresh Timer.
 */
package com.dangdang.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 按固定延迟和周期调度单个TimerTask
 */
public final class TimerScheduler {
    public static ChangeQuickRedirect changeRedirect;
    private long initialDelay = 0;
    private long period;
    Timer timer = new Timer();
    private TimerTask currentTask = null;

    /**
     * @param initialDelay 首次执行前的延迟(毫秒)
     * @param period       执行周期(毫秒)
     */
    public TimerScheduler(long initialDelay, long period) {
        this.initialDelay = initialDelay;
        this.period = period;
    }

    /**
     * 调度TimerTask，已有任务时不再调度
     *
     * @param task
     */
    public final void schedule(TimerTask task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeRedirect, false, 33724, new Class[]{TimerTask.class}, Void.TYPE).isSupported) {
            return;
        }
        if (currentTask == null) {
            if (timer == null) {
                timer = new Timer();
            }
            // Timer.schedule throws IllegalStateException for a task that was already scheduled or
            // cancelled, so each call after cancel needs a new TimerTask.
            timer.schedule(task, initialDelay, period);
            currentTask = task;
        }
    }

    /**
     * 取消当前定时器
     */
    public final void cancel() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 33725, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (timer != null) {
            timer.cancel();
            // A cancelled Timer cannot schedule again, so it is dropped here and recreated in
            // schedule.
            timer = null;
        }
        if (currentTask != null) {
            currentTask.cancel();
            currentTask = null;
        }
    }
}
