/*
 * Runs after a WhetherUsefulRequest finishes and applies its result to the CommunityBookReview
 * that CommunityUserAdapter shows. It re-enables the vote view, updates the review's helpful and
 * useless flags and count, and may toast the server's tips. It then refreshes the list. The review
 * object is changed in place, so the redraw picks up the new state without any copy.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.model.CommunityBookReview;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookReviewVoteCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityUserAdapter adapter;
    final View view;
    /**
     * Despite the name, this is the request itself; code and tips are read from it only after
     * completion and checkResponse.
     */
    final WhetherUsefulRequest response;
    final CommunityBookReview review;

    BookReviewVoteCallback(CommunityUserAdapter userAdapter, View view2, WhetherUsefulRequest whetherUsefulRequest, CommunityBookReview communityBookReview) {
        this.adapter = userAdapter;
        this.view = view2;
        this.response = whetherUsefulRequest;
        this.review = communityBookReview;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 260, new Class[0], Void.TYPE).isSupported) {
            // A null adapter context skips all handling, so the view stays as it was.
            if (this.adapter.mContext != null) {
                try {
                    this.view.setEnabled(true);
                    if (this.response.checkResponse()) {
                        // Code 0 counts as a new vote: total_helpful_num 5 becomes 6, helpful is
                        // set to 1 and useless to 0.
                        if (this.response.code == 0) {
                            this.review.total_helpful_num++;
                            this.review.user_helpful_status = 1;
                            this.review.user_useless_status = 0;
                        } else {
                            // These codes set the flags without touching the count. For example,
                            // 3012 marks the review helpful and 3014 marks it useless; any tips
                            // are shown after.
                            if (this.response.code == 3012 || this.response.code == 3011) {
                                this.review.user_helpful_status = 1;
                                this.review.user_useless_status = 0;
                            }
                            if (this.response.code == 3013 || this.response.code == 3014) {
                                this.review.user_helpful_status = 0;
                                this.review.user_useless_status = 1;
                            }
                            if (!TextUtils.isEmpty(this.response.tips)) {
                                ToastManager.getInstance(this.adapter.mContext).showText(this.response.tips);
                            }
                        }
                        // Runs for every response that passes the check, so a flag change from any
                        // code gets redrawn.
                        this.adapter.notifyDataSetChanged();
                    }
                } catch (Throwable th) {
                }
            }
        }
    }
}
