/*
 * Handles the finished comment request for AgainBookCommentFragment. When the response passes
 * checkResponseAndShowMsg, it turns the comment toggle off and sends message 1 to the fragment's
 * handler; otherwise it turns the toggle back on.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookCommentSaveCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AgainBookCommentFragment bookCommentFragment;
    final CommentRequest response;

    BookCommentSaveCallback(AgainBookCommentFragment bookCommentFragment, CommentRequest response) {
        this.bookCommentFragment = bookCommentFragment;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // UI work is skipped when the fragment has no activity or that activity is finishing, so
        // neither the listener nor the handler is called for a screen that is going away.
        if (bookCommentFragment.getActivity() == null || bookCommentFragment.getActivity().isFinishing()) {
            return;
        }
        if (response.checkResponseAndShowMsg()) {
            bookCommentFragment.commentListener.onToggle(false);
            bookCommentFragment.bookCommentHandler.sendEmptyMessage(1);
        } else {
            bookCommentFragment.commentListener.onToggle(true);
        }
    }
}
