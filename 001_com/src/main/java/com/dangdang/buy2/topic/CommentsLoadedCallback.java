/*
 * Handles the result of a topic comment list request by appending the returned page to the
 * activity's comment list and switching the list, empty view and section header to match. Every
 * callback first calls the activity's access$17500 and stops early when access$16500 returns
 * false, before the response is read. A response that fails checkResponse or has no comment list
 * leaves the list and the adapter untouched.
 */
package com.dangdang.buy2.topic;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.TopicCommentListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 评论request callback
 */
public final class CommentsLoadedCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicTagsActivity activity;
    final TopicCommentListRequest response;

    CommentsLoadedCallback(TopicTagsActivity topictagsactivity, TopicCommentListRequest topictagscommentsresponse) {
        activity = topictagsactivity;
        response = topictagscommentsresponse;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24153, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TopicTagsActivity.access$17500(activity);
        if (!TopicTagsActivity.access$16500(activity)) {
            return;
        }
        if (response.checkResponse() && response.getResult() != null && response.getResult().getComment_list() != null) {
            activity.commentList.addAll(response.getResult().getComment_list());
            // Visibility 0 is View.VISIBLE and 8 is View.GONE. The test runs on the accumulated
            // list, so a later empty page still keeps earlier comments shown.
            if (activity.commentList.size() > 0) {
                activity.commentListView.setVisibility(0);
                activity.emptyView.setVisibility(8);
                activity.commentSectionView.setVisibility(0);
                TopicTagsActivity.access$10600(activity);
            } else {
                activity.commentListView.setVisibility(8);
                TopicTagsActivity.access$17100(activity);
                activity.commentSectionView.setVisibility(8);
            }
            // fewer than a full page means there is nothing more to load
            if (response.getResult().getComment_list().size() < 10) {
                TopicTagsActivity.access$10900(activity);
                TopicTagsActivity.access$14600(activity);
            }
            activity.commentAdapter.notifyDataSetChanged();
            return;
        }
    }
}
