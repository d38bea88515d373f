/*
 * TimerTask that runs on the Timer's background thread. It hands the card's flip to the main
 * looper of the card's context by posting a TimerPostRunnable.
 */
package com.dangdang.discovery.view;

import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.TimerTask;

/**
 * Timer发出时回到主线程
 *
 */
public final class MainThreadTimerTask extends TimerTask {
    public static ChangeQuickRedirect patchRedirect;
    final DangDuProductCard card;

    MainThreadTimerTask(DangDuProductCard card) {
        super();
        this.card = card;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 28585, new Class[0], Void.TYPE).isSupported)
            return;
        // A new Handler is built on each run. The task does no view work on the timer thread
        // itself.
        new Handler(card.context.getMainLooper()).post(new TimerPostRunnable(this));
    }
}
