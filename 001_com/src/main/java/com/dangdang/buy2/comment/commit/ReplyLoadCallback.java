/*
 * Receives the result of a reply floor request and, while the view still returns a detail
 * activity, shows the loaded replies or a load error through the presenter's view.
 */
package com.dangdang.buy2.comment.commit;

import com.dangdang.buy2.comment.CommentReplyDetailActivity;
import com.dangdang.buy2.comment.request.CommentFloorRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReplyLoadCallback implements ApiRequest2.RequestCallback
    {
        public static ChangeQuickRedirect quickRedirect;
        final CommentReplyPresenter presenter;
        final CommentFloorRequest request;

        ReplyLoadCallback(CommentReplyPresenter presenter, CommentFloorRequest request)
        {
            this.presenter = presenter;
            this.request = request;
        }

        @Override
        public void callBack()
        {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11192, new Class[0], Void.TYPE).isSupported)
            {
                return;
            }
            // The activity is fetched only as a liveness check; the result is delivered through
            // the view, not the activity.
            CommentReplyDetailActivity activity = presenter.view.getDetailActivity();
            // A null activity drops the response without touching the view.
            if (activity == null)
            {
                return;
            }
            if (request.checkResponse())
            {
                // request.comments is read only after checkResponse has passed.
                presenter.view.showComments(request.comments);
            } else
            {
                presenter.view.showLoadError();
            }
        }
    }
