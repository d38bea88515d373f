/*
 * Handles the response to posting a reply: on error code 0 it hides the keyboard and reloads the
 * floor silently, otherwise it shows the server's error message as a toast.
 */
package com.dangdang.buy2.comment.commit;

import com.dangdang.buy2.comment.request.ReplyRequest;
import com.dangdang.utils.StringUtils;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReplySubmitCallback implements ApiRequest2.RequestCallback
    {
        public static ChangeQuickRedirect quickRedirect;
        final CommentReplyPresenter presenter;
        final ReplyRequest request;

        ReplySubmitCallback(CommentReplyPresenter presenter, ReplyRequest request)
        {
            this.presenter = presenter;
            this.request = request;
        }

        @Override
        public void callBack()
        {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11191, new Class[0], Void.TYPE).isSupported)
            {
                return;
            }
            // If the view reports no detail activity, the result is dropped.
            if (presenter.view.getDetailActivity() == null)
            {
                return;
            }
            // Success is judged by error code 0 alone, not by checkResponse as in
            // ReplyLoadCallback.
            if (request.getErrorCode() == 0)
            {
                StringUtils.hideSoftInput(presenter.view.getDetailActivity());
                // Reloads without a spinner so the new reply appears in place.
                presenter.loadReplies(false);
            } else
            {
                ToastManager.getInstance(presenter.context).show(request.getErrorMsg());
            }
        }
    }
