/*
 * Receives the text submitted in a ReplyCommentDialogFragment and passes it to
 * PublishBookDetailActivity.submitReply for the held activity, unless PatchProxy handles the call
 * first.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.fragment.ReplyCommentDialogFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReplyCommentListener implements ReplyCommentDialogFragment.ReplyTextListener {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookDetailActivity activity;

    ReplyCommentListener(PublishBookDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextSubmitted(String text) {
        if (!PatchProxy.proxy(new Object[]{text}, this, patchRedirect, false, 6098, new Class[]{String.class}, Void.TYPE).isSupported) {
            PublishBookDetailActivity.submitReply(this.activity, text);
        }
    }
}
