/*
 * Runnable posted by DialogDisplay.show after the toast view is added to the dialog. It starts the
 * enter animation and leaves scheduling to DialogShowListener.
 */
package com.dangdang.core.anydoor.display;

import android.view.View;
import android.view.animation.Animation;

import com.dangdang.core.anydoor.AnyDoor;
import com.dangdang.core.anydoor.animation.ToastAnimator;

/**
 * 在 Dialog 中添加 Toast 后执行展示动画
 */
public final class DialogShowRunnable implements Runnable {
    final DialogDisplay owner;
    final Animation animation;
    final View view;
    /**
     * ToastAnimator that becomes a ShowTask once the toast is fully shown; DialogShowListener
     * reads it from here.
     */
    final ToastAnimator schedule;

    DialogShowRunnable(DialogDisplay owner, Animation animation, View view, ToastAnimator schedule) {
        this.owner = owner;
        this.animation = animation;
        this.view = view;
        this.schedule = schedule;
    }

    @Override
    public void run() {
        if (animation != null) {
            view.setAnimation(animation);
            animation.setAnimationListener(new DialogShowListener(this));
            view.startAnimation(animation);
        } else {
            // A null enter animation means the toast is visible immediately, so its ShowTask is
            // queued right away.
            AnyDoor.getInstance().getScheduler().schedule(AnyDoor.getInstance().getScheduleProvider().createSchedule(schedule));
        }
    }
}
