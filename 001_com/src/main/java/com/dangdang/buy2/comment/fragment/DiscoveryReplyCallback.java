/*
 * Handles the completion of a discovery reply request sent by CommentReplyFragment, with the same
 * outcome as CommentReplyCallback's success path. While the host activity is present and not
 * finishing, an accepted response passes the text to the reply listener, toasts success and
 * dismisses the dialog. A rejected response toasts the request's error message.
 */
package com.dangdang.buy2.comment.fragment;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.richdiscovery.request.AddCommentRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DiscoveryReplyCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentReplyFragment fragment;
    final AddCommentRequest request;
    final String content;

    DiscoveryReplyCallback(CommentReplyFragment fragment, AddCommentRequest request, String content) {
        this.fragment = fragment;
        this.request = request;
        this.content = content;
    }

    @Override
    public final void callBack() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9466, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Nothing is shown or dismissed once the host activity is gone or finishing, so a late
        // response has no visible effect.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            // checkResponse on the same request object that was sent decides between the accepted
            // path and the error path.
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
}
