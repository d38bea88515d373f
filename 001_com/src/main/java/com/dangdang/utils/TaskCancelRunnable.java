/*
 * Cancels the task of a TaskTimeoutManager.TaskHolder when run, but only if the holder's taskId
 * still equals its owner's period, so a newer task is left running.
 */
package com.dangdang.utils;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskCancelRunnable implements Runnable {
    public static ChangeQuickRedirect changeRedirect;
    final TaskTimeoutManager.TaskHolder holder;

    TaskCancelRunnable(TaskTimeoutManager.TaskHolder taskHolder) {
        this.holder = taskHolder;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 33736, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.holder.task != null) {
            // Logs whenever a task is present, before the check, so the log also shows runs that
            // cancel nothing.
            DebugLog.error("trace", this.holder.taskId + " task.isFinished()" + this.holder.owner.period + " " + (this.holder.taskId == this.holder.owner.period));
            // 只取消仍是当前任务的那个
            if (this.holder.taskId == this.holder.owner.period) {
                this.holder.task.abort();
                this.holder.task.cancel(true);
            }
        }
    }
}
