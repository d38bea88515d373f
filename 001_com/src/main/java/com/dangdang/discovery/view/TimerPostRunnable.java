/*
 * Main-thread side of the card's timed flip. MainThreadTimerTask posts it, and it calls flipCard
 * on that task's card.
 */
package com.dangdang.discovery.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 由MainThreadTimerTask在主线程post的task，触发DangDuProductCard的翻动动画
 *
 */
public final class TimerPostRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final MainThreadTimerTask task;

    TimerPostRunnable(MainThreadTimerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28586, new Class[0], Void.TYPE).isSupported)
            return;
        // It reaches the card through task.card, so it flips the same card whose timer task posted
        // it.
        task.card.flipCard();
    }
}
