/*
 * Completes a "mark review helpful" request by updating the review's count and flags and then
 * redrawing the adapter. It holds the tapped view, the request object carrying the parsed
 * response, and the review model. callBack re-enables the view. It changes the review and calls
 * notifyDataSetChanged only when checkResponse passes.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.model.CommunityBookReview;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentUsefulRequest;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HelpfulCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final CommunityUserAdapter adapter;
    final CommunityBookReview review;
    final CommentUsefulRequest response;
    final View view;

    HelpfulCallback(CommunityUserAdapter communityUserAdapter, View view, CommentUsefulRequest commentUsefulRequest, CommunityBookReview communityBookReview) {
        this.adapter = communityUserAdapter;
        this.view = view;
        this.response = commentUsefulRequest;
        this.review = communityBookReview;
    }

    @Override
    public final void callBack() {
        // When the patch proxy handles the call or the adapter's context is null, the whole body
        // is skipped and the view is not re-enabled.
        if (!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 284, new Class[0], Void.TYPE).isSupported && this.adapter.mContext != null) {
            try {
                this.view.setEnabled(true);
                if (this.response.checkResponse()) {
                    // Only code 0 increments total_helpful_num, so a count of 12 becomes 13. It
                    // also sets helpful to 1 and useless to 0.
                    if (this.response.code == 0) {
                        this.review.total_helpful_num++;
                        this.review.user_helpful_status = 1;
                        this.review.user_useless_status = 0;
                    } else {
                        // Codes 3011 and 3012 set the helpful flags and codes 3013 and 3014 set
                        // the useless flags, without changing the count. Any other non-zero code
                        // leaves the flags alone and only shows tips if there are any.
                        if (this.response.code == 3012 || this.response.code == 3011) {
                            this.review.user_helpful_status = 1;
                            this.review.user_useless_status = 0;
                        }
                        if (this.response.code == 3013 || this.response.code == 3014) {
                            this.review.user_helpful_status = 0;
                            this.review.user_useless_status = 1;
                        }
                        if (!TextUtils.isEmpty(this.response.tips)) {
                            ToastManager.getInstance(this.adapter.mContext).show(this.response.tips);
                        }
                    }
                    this.adapter.notifyDataSetChanged();
                }
            } catch (Throwable th) {
            }
        }
    }
}
