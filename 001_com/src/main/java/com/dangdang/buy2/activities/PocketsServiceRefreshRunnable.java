/*
 * Finishes a refresh of PocketsServiceActivity by clearing its showLoading flag and, if the unread
 * request succeeded, showing the unread marks.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PocketsServiceRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PocketsServiceRefreshCallback callback;

    PocketsServiceRefreshRunnable(PocketsServiceRefreshCallback pocketsServiceRefreshCallback) {
        this.callback = pocketsServiceRefreshCallback;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5957, new Class[0], Void.TYPE).isSupported) {
            // The flag is cleared before the checks, so it is reset even when unreadRequest is
            // null or its response fails.
            this.callback.activity.showLoading = false;
            if (this.callback.activity.unreadRequest != null && this.callback.activity.unreadRequest.checkResponseAndShowMsg(this.callback.activity)) {
                this.callback.activity.showUnreadMark(this.callback.activity.unreadRequest.getPocketInfoList());
            }
        }
    }
}
