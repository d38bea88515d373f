/*
 * Applies the server's answer to a helpful vote on a review. It re-enables the voting view, then
 * updates the review's helpful count and status flags from the response code, shows any tip text,
 * and asks the adapter to redraw that row.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CommunityBookReview;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HelpfulVoteCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final View view;
    final CommentUsefulRequest result;
    final AgileUserCommentAdapter adapter;
    final CommunityBookReview review;
    final int position;

    HelpfulVoteCallback(AgileUserCommentAdapter adapter, View view, CommentUsefulRequest result, CommunityBookReview review, int position) {
        this.adapter = adapter;
        this.view = view;
        this.result = result;
        this.review = review;
        this.position = position;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7283, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no adapter context the callback stops here, leaving the view and the review
        // untouched.
        if (this.adapter.mContext == null) {
            return;
        }
        try {
            this.view.setEnabled(true);
            // Review fields and the row refresh change only when checkResponse passes.
            if (this.result.checkResponse()) {
                // Code 0 counts a new vote: for example, total_helpful_num 5 becomes 6 and the
                // flags switch to helpful.
                if (this.result.code == 0) {
                    this.review.total_helpful_num++;
                    this.review.user_helpful_status = 1;
                    this.review.user_useless_status = 0;
                } else {
                    // Codes 3011 and 3012 set the helpful flag without raising the count, and 3013
                    // and 3014 set the useless flag. Any other nonzero code keeps the flags and
                    // can only show a tip.
                    if (this.result.code == 3012 || this.result.code == 3011) {
                        this.review.user_helpful_status = 1;
                        this.review.user_useless_status = 0;
                    }
                    if (this.result.code == 3013 || this.result.code == 3014) {
                        this.review.user_helpful_status = 0;
                        this.review.user_useless_status = 1;
                    }
                    if (!TextUtils.isEmpty(this.result.tips)) {
                        ToastManager.with(this.adapter.mContext).show(this.result.tips);
                    }
                }
                this.adapter.notifyItemChanged(this.position);
            }
        } catch (Throwable th) {
        }
    }
}
