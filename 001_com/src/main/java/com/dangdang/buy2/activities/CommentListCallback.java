/*
 * Handles the response of a comment list request for NewCommentActivity. If the activity is still
 * alive and the response checks out, the fetched comments are appended to the activity's list and
 * the number received is reported. A failed check shows the error layout instead.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.CommentListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentListCallback implements com.dangdang.request.ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final NewCommentActivity activity;
    final CommentListRequest result;

    CommentListCallback(NewCommentActivity newcommentactivity, CommentListRequest commentlistrequest) {
        activity = newcommentactivity;
        result = commentlistrequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3999, new Class[0], Void.TYPE).isSupported)
            return;
        // The callback can arrive after the activity is gone, so no list or view work happens in
        // that case.
        if (!activity.isActivityAlive())
            return;
        if (result.checkResponse()) {
            if (!ListUtils.isEmpty(result.comments)) {
                activity.comments.addAll(result.comments);
            }
            // Reports the size of this page, not the total list size. For example, 10 new comments
            // after 20 already loaded passes 10.
            activity.onCommentsLoaded(result.comments.size());
        } else {
            activity.visibleErrorLayout();
        }
    }
}
