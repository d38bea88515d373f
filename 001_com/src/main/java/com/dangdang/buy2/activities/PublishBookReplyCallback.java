package com.dangdang.buy2.activities;

import com.dangdang.buy2.fragment.ReplyCommentDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Passes the text from the reply dialog to the activity's submitReply. A hot patch for onTextSubmitted
 * replaces this forwarding.
 */
public final class PublishBookReplyCallback implements ReplyCommentDialogFragment.ReplyTextListener {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;

    PublishBookReplyCallback(PublishBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextSubmitted(String content) {
        if (!PatchProxy.proxy(new Object[]{content}, this, patchRedirect, false, 4944, new Class[]{String.class}, Void.TYPE).isSupported) {
            PublishBookDetailActivity.submitReply(this.activity, content);
        }
    }
}
