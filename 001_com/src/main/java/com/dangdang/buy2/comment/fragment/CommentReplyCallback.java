/*
 * Handles the result of a book or product reply request sent by CommentReplyFragment. It holds the
 * fragment, the request and the trimmed reply text. On success, and only while the host activity
 * is alive, it asks the request whether the reply was accepted. If so, it passes the text to the
 * fragment's reply listener, shows a confirmation toast and dismisses the dialog; if not, it shows
 * the request's error message. On failure it only toasts the error message.
 */
package com.dangdang.buy2.comment.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.BasicOperate;
import com.dangdang.request.ReplyCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentReplyCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentReplyFragment fragment;
    final ReplyCommentRequest request;
    /**
     * The reply text as sent, passed unchanged to ReplySuccessListener.onReplied on success.
     */
    final String content;


    CommentReplyCallback(CommentReplyFragment fragment, ReplyCommentRequest request, String content) {
        this.fragment = fragment;
        this.request = request;
        this.content = content;
    }

    @Override
    public final void onSuccess(Object response) {
        if (PatchProxy.proxy(new Object[]{(String) response}, this, changeQuickRedirect, false, 9464, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Skipped when there is no host activity or it is finishing. A detached fragment
        // does not go through this branch.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            // checkResponse on the same request object decides between the accepted path and the
            // error path; transport success alone is not enough.
            if (request.checkResponse()) {
                if (fragment.replyListener != null) {
                    fragment.replyListener.onReplied(content);
                }
                ToastManager.getInstance(fragment.getContext()).showText("回复成功");
                fragment.dismiss();
            } else {
                ToastManager.getInstance(fragment.getContext()).showText(request.getErrorMsg());
            }
        }
    }

    @Override
    public final void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9465, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Failure does not dismiss the dialog, so the typed reply stays in the box for another
        // try.
        ToastManager.getInstance(fragment.getContext()).showText(request.getErrorMsg());
    }
}
