/*
 * Runnable that drives a once-per-second countdown on a LimitFlowView. Each run lowers the view's
 * shared countdown field, shows the remaining seconds, and reposts itself until the count reaches
 * zero. At zero it brings back the refresh button and resets the countdown state.
 */
package com.dangdang.buy2.widget;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LimitFlowCountdownTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final LimitFlowView limitFlowView;

    LimitFlowCountdownTask(LimitFlowView limitFlowView) {
        this.limitFlowView = limitFlowView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, LimitFlowCountdownTask.patchRedirect, false, 21601, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The decrement comes first, so starting from 10 the text shows 9, 8 and so on down to 1,
        // and the run that takes the count to 0 goes to the else branch.
        this.limitFlowView.countdown--;
        if (this.limitFlowView.countdown > 0) {
            this.limitFlowView.countdownText.setText(this.limitFlowView.getContext().getString(R.string.refresh_again_wait, String.valueOf(this.limitFlowView.countdown)));
            this.limitFlowView.handler.postDelayed(this, 1000);
        } else {
            // 0 and 8 are View.VISIBLE and View.GONE. The refresh button reappears and becomes
            // clickable, the countdown text is hidden, and countdown is reset to 10 for the next
            // round.
            this.limitFlowView.refreshButton.setVisibility(0);
            this.limitFlowView.refreshButton.setClickable(true);
            this.limitFlowView.countdownText.setVisibility(8);
            this.limitFlowView.countingDown = false;
            this.limitFlowView.countdown = 10;
            // Removes any copy of this task still queued on the handler, so no stray tick runs
            // after the reset.
            this.limitFlowView.handler.removeCallbacks(this);
        }
    }
}
