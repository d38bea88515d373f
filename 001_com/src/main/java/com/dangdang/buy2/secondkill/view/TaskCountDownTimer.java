/*
 * Countdown for a TaskTimeView that ticks once a second and writes the seconds left into the
 * view's text and tag. When it ends it hides the view, zeroes the tag and reports the finished
 * task to the view's handler.
 */
package com.dangdang.buy2.secondkill.view;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TaskCountDownTimer extends CountDownTimer {
    final TaskTimeView view;
    final TaskTimeView.TaskRewardInfo info;
    public static ChangeQuickRedirect changeRedirect;

    TaskCountDownTimer(TaskTimeView view, long millisInFuture, TaskTimeView.TaskRewardInfo info) {
        super(millisInFuture, 1000L);
        this.view = view;
        this.info = info;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeRedirect, false, 22618, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // Integer division floors the value: 4999 ms left shows 4 seconds. The tag gets the same
        // number as an Integer, which the view's canShow reads.
        long seconds = millisUntilFinished / 1000L;
        this.view.setText(seconds + "秒后领奖励");
        this.view.setTag((int) seconds);
    }

    @Override
    public final void onFinish() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 22619, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        ViewUtils.hide(this.view);
        this.view.setTag(0);

        // The task is reported only if counting is still true, so a reset or detach before the end
        // suppresses it. The info key and id must also be non-empty, and a handler must be set.
        if (this.view.counting && this.info != null && !TextUtils.isEmpty(this.info.key) && !TextUtils.isEmpty(this.info.id) && this.view.taskHandler != null) {
            this.view.taskHandler.finishTask(this.info.key, this.info.id);
        }

        this.view.counting = false;
    }
}
