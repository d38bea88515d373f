/*
 * Delayed task posted by HelpfulVoteCallback that clears the short-comment adapter's
 * useCompactLayout flag, reaching the adapter through the callback it holds.
 */
package com.dangdang.buy2.magicproduct.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HelpfulVoteResetTask
        implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final HelpfulVoteCallback voteCallback;

    HelpfulVoteResetTask(HelpfulVoteCallback helpfulvotecallback) {
        voteCallback = helpfulvotecallback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        else {
            // Only the flag is reset here; no redraw is requested.
            voteCallback.adapter.useCompactLayout = false;
            return;
        }
    }
}
