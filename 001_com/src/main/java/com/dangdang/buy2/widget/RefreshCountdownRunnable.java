/*
 * Runnable that drives the limit-flow wait button. Each run decrements the view's countdown; while
 * the value stays positive, it shows the remaining seconds and reposts itself one second later.
 * When the countdown reaches zero, it restores the refresh button, hides the wait button, clears
 * the refreshing flag and resets the countdown to 10.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RefreshCountdownRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final LimitFlowView limitFlowView;

    RefreshCountdownRunnable(LimitFlowView limitFlowView) {
        this.limitFlowView = limitFlowView;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25552, new Class[0], Void.TYPE).isSupported) {
            // Starting from 10, runs one to nine show 9 down to 1 on the wait button, and the
            // tenth run reaches 0 and takes the finishing branch.
            this.limitFlowView.countdown--;
            if (this.limitFlowView.countdown > 0) {
                this.limitFlowView.waitButton.setText(this.limitFlowView.getContext().getString(R.string.refresh_again_wait, new Object[]{String.valueOf(this.limitFlowView.countdown)}));
                this.limitFlowView.handler.postDelayed(this, 1000);
                return;
            }
            // Countdown finished: show the refresh button again and reset the timer
            this.limitFlowView.refreshButton.setVisibility(View.VISIBLE);
            this.limitFlowView.refreshButton.setClickable(true);
            this.limitFlowView.waitButton.setVisibility(View.GONE);
            this.limitFlowView.refreshing = false;
            // Resetting to 10 lets the next retry count down the same way, and removeCallbacks
            // drops any other queued copy of this runnable.
            this.limitFlowView.countdown = 10;
            this.limitFlowView.handler.removeCallbacks(this);
        }
    }
}
