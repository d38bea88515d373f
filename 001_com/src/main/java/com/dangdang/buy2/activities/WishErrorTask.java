/*
 * Runs on the wish activity's handler after the list request completes. A response that passes
 * checkResponseAndShowMsg hides the error layout and hands rendering to WishMessageHandler. A
 * failed response on a later page leaves the loaded list in place.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishErrorTask implements Runnable {
    public static ChangeQuickRedirect redirectTarget;
    final WishCallbackImpl callback;

    WishErrorTask(WishCallbackImpl wishCallbackImpl) {
        this.callback = wishCallbackImpl;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 6928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.callback.activity.wishResponse.checkResponseAndShowMsg(this.callback.activity)) {
            this.callback.activity.dismissErrorLayout();
            // Message 100 is the render step that WishMessageHandler handles.
            this.callback.activity.handler.sendEmptyMessage(100);
        } else if (this.callback.activity.pageIndex == 1) {
            // Only the first page shows the full-screen error layout.
            this.callback.activity.visibleErrorLayout(R.string.server_unable05, R.drawable.loading_error05);
        }
    }
}
