/*
 * Runnable that empties the review screen's feedback input after a reply upload succeeds, reaching
 * the activity through its ReplyUploadCallback and that callback's click listener.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ClearReplyTextRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final ReplyUploadCallback owner;

    ClearReplyTextRunnable(ReplyUploadCallback replyUploadCallback) {
        this.owner = replyUploadCallback;
    }

    @Override
    public final void run() {
        // A supported patch result replaces the body, so the input keeps its text.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2045, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.owner.owner.reviewInfo.feedbackContent.setText("");
    }
}
