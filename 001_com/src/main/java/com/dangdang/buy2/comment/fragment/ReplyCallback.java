/*
 * Handles the result of an AddCommentRequest posted from CommentReplyFragment. On success it
 * passes the submitted content to replyListener.onReplied, shows a success toast and dismisses the
 * fragment. Otherwise it shows the request's error message and leaves the fragment open so the
 * user can retry. Nothing runs once the activity is missing or finishing.
 */
package com.dangdang.buy2.comment.fragment;

import com.dangdang.discovery.biz.richdiscovery.request.AddCommentRequest;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReplyCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * This is the reply text captured when the callback was built; it is not read again from any
     * view.
     */
    final String content;
    final CommentReplyFragment replyFragment;
    final AddCommentRequest response;

    ReplyCallback(CommentReplyFragment replyFragment, AddCommentRequest submitCommentOperate, String str) {
        this.replyFragment = replyFragment;
        this.response = submitCommentOperate;
        this.content = str;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11088, new Class[0], Void.TYPE).isSupported && this.replyFragment.getActivity() != null && !this.replyFragment.getActivity().isFinishing()) {
            if (this.response.checkResponse()) {
                // A missing replyListener skips only the notification; the toast and dismiss still
                // happen.
                if (this.replyFragment.replyListener != null) {
                    this.replyFragment.replyListener.onReplied(this.content);
                }
                ToastManager.getInstance(this.replyFragment.getContext()).show("回复成功");
                this.replyFragment.dismiss();
                // The return keeps the error toast below from following a success.
                return;
            }
            ToastManager.getInstance(this.replyFragment.getContext()).show(this.response.getErrorMsg());
        }
    }
}
