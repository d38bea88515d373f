package com.dangdang.core.anydoor.schedule;

import com.dangdang.core.anydoor.animation.ToastAnimator;

/**
 * When a shown toast started and how long it stays, in uptime milliseconds.
 */
public final class ShowTask {
    public final ToastAnimator toastAnimator;
    public long delay;
    public long startTime;
    public long duration;
    public boolean shortDuration;

    public ShowTask(ToastAnimator toastAnimator) {
        this.toastAnimator = toastAnimator;
    }
}
