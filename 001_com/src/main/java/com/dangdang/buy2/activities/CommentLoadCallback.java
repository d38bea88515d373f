/*
 * Handles the reply to a comment-list request for NewCommentActivity. If the page is still alive
 * and the response passes its check, the returned comments are appended to the activity's list and
 * the activity is told how many arrived. A failed check shows the error layout instead.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.LoadResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final NewCommentActivity activity;
    final LoadResponse response;

    CommentLoadCallback(NewCommentActivity activity, LoadResponse response1) {
        this.activity = activity;
        this.response = response1;
    }

    @Override
    public final void callBack() {
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5130, new Class[0], Void.TYPE).isSupported) {
            // A reply that arrives after the page has gone is dropped, so no views of a dead page
            // are touched.
            if(this.activity.isPageAlive()) {
                if(this.response.checkResponse()) {
                    // The count below calls comments.size() without a null check, so a passing
                    // response must carry a list. An empty list adds nothing and reports 0.
                    if(!ListUtils.isEmpty(this.response.comments)) {
                        this.activity.commentList.addAll(this.response.comments);
                    }

                    this.activity.onCommentsLoaded(this.response.comments.size());
                } else {
                    this.activity.visibleErrorLayout();
                }

            }
        }
    }
}
