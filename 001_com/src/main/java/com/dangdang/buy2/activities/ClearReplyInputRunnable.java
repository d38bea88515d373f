/*
 * Clears the review activity's reply input. ReviewSubmitCallback posts it to the main looper, so
 * the text change runs on the UI thread.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClearReplyInputRunnable implements Runnable {
    ClearReplyInputRunnable(ReviewSubmitCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3170, new Class[0], Void.TYPE).isSupported)
            return;
        this.parent.parent.activity.replyInput.setText("");
    }

    final ReviewSubmitCallback parent;
    public static ChangeQuickRedirect patchRedirect;
}
