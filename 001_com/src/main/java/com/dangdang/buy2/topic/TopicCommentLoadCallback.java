/*
 * Request callback that runs after a TopicCommentInfoRequest finishes and copies the returned
 * comment text into TopicCommentActivity's comment view. The request object is kept as the
 * response and read back once the call completes.
 */
package com.dangdang.buy2.topic;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.TopicCommentInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopicCommentLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicCommentActivity activity;
    /**
     * The same request object that was sent; its parsed result is read from it in callBack.
     */
    final TopicCommentInfoRequest response;

    TopicCommentLoadCallback(TopicCommentActivity activity, TopicCommentInfoRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // The && chain short-circuits: a handled patch, a dead activity, a null comment info or a
        // null comment each leave the view untouched, so setText never receives null here.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20279, new Class[0], Void.TYPE).isSupported && TopicCommentActivity.isActivityAlive(this.activity) && this.response.getCommentInfo() != null && this.response.getCommentInfo().getComment() != null) {
            this.activity.commentView.setText(this.response.getCommentInfo().getComment());
        }
    }
}
