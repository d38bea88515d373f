/*
 * Appends one page of comments from a TopicCommentListRequest to TopicTagsActivity's commentItems.
 * It then switches between the list and the empty layout, and marks the end of paging when a page
 * is short. The refreshing state is cleared before the alive and response checks, for every result
 * that is not patched.
 */
package com.dangdang.buy2.topic;

import android.view.View;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.TopicCommentListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopicTagsCommentCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TopicTagsActivity activity;
    final TopicCommentListRequest response;

    TopicTagsCommentCallback(TopicTagsActivity activity, TopicCommentListRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20324, new Class[0], Void.TYPE).isSupported) {
            // This runs even when the activity is gone or the response failed, so a failed load
            // still ends the refreshing state.
            TopicTagsActivity.clearRefreshing(this.activity);
            if (TopicTagsActivity.isActivityAlive(this.activity) && this.response.checkResponse() && this.response.getCommentList() != null && this.response.getCommentList().getComment_list() != null) {
                // Items are appended, not replaced; any reset for a new tag or a refresh has to
                // clear commentItems before the request.
                this.activity.commentItems.addAll(this.response.getCommentList().getComment_list());
                // The branch depends on the total list size, so an empty later page keeps the
                // comments already on screen visible.
                if (this.activity.commentItems.size() > 0) {
                    this.activity.commentList.setVisibility(View.VISIBLE);
                    this.activity.emptyLayout.setVisibility(View.GONE);
                    this.activity.footerView.setVisibility(View.VISIBLE);
                    TopicTagsActivity.markEmptyResult(this.activity);
                } else {
                    this.activity.commentList.setVisibility(View.GONE);
                    TopicTagsActivity.showEmptyComments(this.activity);
                    this.activity.footerView.setVisibility(View.GONE);
                }
                // A page with fewer than 10 comments is treated as the last; a page of exactly 10
                // leaves paging open, so one more request may return 0 items.
                if (this.response.getCommentList().getComment_list().size() < 10) {
                    TopicTagsActivity.markEnd(this.activity);
                    TopicTagsActivity.showAllLoaded(this.activity);
                }
                // The adapter is notified in every successful case, including the empty one.
                this.activity.commentAdapter.notifyDataSetChanged();
            }
        }
    }
}
