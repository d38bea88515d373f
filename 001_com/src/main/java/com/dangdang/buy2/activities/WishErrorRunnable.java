/*
 * Runs on the activity handler after a wish list load. A response that passes the check hides the
 * error layout and sends message 100 to WishHandler, which fills the list.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Shows the wish list on success, or the error layout when the first page failed.
 */
public final class WishErrorRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;

    WishErrorRunnable(WishCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5861, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (callback.activity.wishRequest.checkResponseAndShowMsg(callback.activity)) {
            callback.activity.dismissErrorLayout();
            callback.activity.handler.sendEmptyMessage(100);
        } else if (callback.activity.page == 1) {
            callback.activity.visibleErrorLayout(R.string.server_unable05, R.drawable.loading_error05);
        }
    }

    final WishCallback callback;
}
