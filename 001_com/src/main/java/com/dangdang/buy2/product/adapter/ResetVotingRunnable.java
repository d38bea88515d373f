package com.dangdang.buy2.product.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Posted 500 ms after a vote response. It clears the adapter's countsOnly flag through the callback
 * that posted it.
 */
public final class ResetVotingRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final HelpfulVoteCallback owner;

    ResetVotingRunnable(HelpfulVoteCallback helpfulVoteCallback) {
        this.owner = helpfulVoteCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21182, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.owner.adapter.countsOnly = false;
    }
}
