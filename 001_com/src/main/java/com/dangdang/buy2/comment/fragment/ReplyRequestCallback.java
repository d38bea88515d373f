/*
 * Handles the result of a ReplyCommentRequest from CommentReplyFragment through
 * BasicOperate.Callback2. On success it calls replyListener.onReplySuccess with the content, shows
 * a toast and dismisses the fragment. onSuccess still checks the response and shows the error
 * message when the check fails. onFailure only shows the error message and makes none of the
 * activity checks that onSuccess makes.
 */
package com.dangdang.buy2.comment.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.BasicOperate;
import com.dangdang.request.ReplyCommentRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReplyRequestCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * This is the reply text captured at construction and handed to the listener on success.
     */
    final String content;
    final CommentReplyFragment replyFragment;
    final ReplyCommentRequest response;

    ReplyRequestCallback(CommentReplyFragment replyFragment, ReplyCommentRequest replyCommentRequest, String str) {
        this.replyFragment = replyFragment;
        this.response = replyCommentRequest;
        this.content = str;
    }

    @Override
    public final void onSuccess(Object obj) {
        // The body runs unless a patch handles the call or the host activity is gone or finishing.
        if (!PatchProxy.proxy(new Object[]{(String) obj}, this, patchRedirect, false, 11086, new Class[]{String.class}, Void.TYPE).isSupported && this.replyFragment.getActivity() != null && !this.replyFragment.getActivity().isFinishing()) {
            // Even inside onSuccess, checkResponse decides whether the reply counts as accepted.
            if (this.response.checkResponse()) {
                if (this.replyFragment.replyListener != null) {
                    // A null listener skips only the notification; the toast and dismiss still
                    // run.
                    this.replyFragment.replyListener.onReplySuccess(this.content);
                }
                ToastManager.getInstance(this.replyFragment.getContext()).show("回复成功");
                this.replyFragment.dismiss();
                // Returning here keeps the error toast from following a success.
                return;
            }
            ToastManager.getInstance(this.replyFragment.getContext()).show(this.response.getErrorMsg());
        }
    }

    @Override
    public final void onFailure() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11087, new Class[0], Void.TYPE).isSupported) {
            // The message comes from the same response object, which may hold no message if the
            // request never completed.
            ToastManager.getInstance(this.replyFragment.getContext()).show(this.response.getErrorMsg());
        }
    }
}
