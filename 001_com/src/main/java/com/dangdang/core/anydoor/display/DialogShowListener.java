/*
 * Waits for the enter animation started by DialogShowRunnable to finish, then turns the runnable's
 * ToastAnimator into a ShowTask and queues it on the AnyDoor scheduler.
 */
package com.dangdang.core.anydoor.display;

import android.view.animation.Animation;

import com.dangdang.core.anydoor.AnyDoor;

public final class DialogShowListener implements Animation.AnimationListener {
    final DialogShowRunnable runnable;

    DialogShowListener(DialogShowRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With DefaultScheduleProvider, the task's startTime is taken now, after the enter
        // animation has ended.
        AnyDoor.getInstance().getScheduler().schedule(AnyDoor.getInstance().getScheduleProvider().createSchedule(runnable.schedule));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
