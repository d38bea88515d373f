/*
 * Carries one formatted countdown string from CountDownTask's timer thread to the UI thread. There
 * run shows it through the presenter's view, with the countdown marked visible.
 */
package com.dangdang.buy2.paycenter.contract.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class CountdownTickRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CountDownTask task;
    final String message;

    CountdownTickRunnable(CountDownTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        task.presenter.view.setCountdownText(true, message);
    }
}
