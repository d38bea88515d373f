/*
 * Listener on the enter animation started by ViewDisplay.show; once the toast has finished
 * appearing, it queues its ShowTask with the AnyDoor scheduler.
 */
package com.dangdang.core.anydoor.display;

import android.view.animation.Animation;

import com.dangdang.core.anydoor.AnyDoor;
import com.dangdang.core.anydoor.animation.ToastAnimator;

/**
 * Toast 展示动画 Listener
 */
public final class ViewShowListener implements Animation.AnimationListener {
    final ViewDisplay display;
    final ToastAnimator schedule;

    ViewShowListener(ViewDisplay display, ToastAnimator schedule) {
        this.display = display;
        this.schedule = schedule;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The ShowTask is created now, so with DefaultScheduleProvider its startTime is taken at
        // the end of the enter animation.
        AnyDoor.getInstance().getScheduler().schedule(AnyDoor.getInstance().getScheduleProvider().createSchedule(schedule));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
