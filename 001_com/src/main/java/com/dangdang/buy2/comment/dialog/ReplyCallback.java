/*
 * Handles the outcome of a reply-comment request for the reply fragment. On a good response it
 * passes the sent text to the fragment's reply listener, shows a success toast and dismisses the
 * fragment. Otherwise it shows the request's error message.
 */
package com.dangdang.buy2.comment.dialog;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.BasicOperate;
import com.dangdang.request.ReplyCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 回复结果回调
 */
public final class ReplyCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentDetailReplyFragment fragment;
    final ReplyCommentRequest response;
    final String replyContent;

    ReplyCallback(CommentDetailReplyFragment commentDetailReplyFragment, ReplyCommentRequest replyCommentRequest, String str) {
        this.fragment = commentDetailReplyFragment;
        this.response = replyCommentRequest;
        this.replyContent = str;
    }

    @Override // com.dangdang.request.BasicOperate.Callback2
    public final void onSuccess(Object obj) {
        // The result is cast to String for the patch hook, so a non-String result throws. Results
        // that arrive while the host activity is finishing are dropped, but a fragment with no
        // activity still proceeds.
        if (PatchProxy.proxy(new Object[]{(String) obj}, this, changeQuickRedirect, false, 11007, new Class[]{String.class}, Void.TYPE).isSupported || (this.fragment.getActivity() != null && this.fragment.getActivity().isFinishing())) {
            return;
        }
        if (this.response.checkResponse()) {
            if (this.fragment.replyListener != null) {
                this.fragment.replyListener.replySuccess(this.replyContent);
            }
            ToastManager.getInstance(this.fragment.getContext()).showToast("回复成功");
            this.fragment.dismiss();
            return;
        }
        ToastManager.getInstance(this.fragment.getContext()).showToast(this.response.getErrorMsg());
    }

    @Override // com.dangdang.request.BasicOperate.Callback2
    public final void onFailure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11008, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A transport failure shows the same request's error message and leaves the fragment open.
        ToastManager.getInstance(this.fragment.getContext()).showToast(this.response.getErrorMsg());
    }
}
