/*
 * Handles the response of a WhetherUsefulRequest for one review at one row. It re-enables the view
 * that was clicked and updates the review's helpful count and vote flags from the response code.
 * It shows any tip text and asks the adapter to redraw that row.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.CommunityBookReview;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.WhetherUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ReviewVoteCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final AgileUserCommentAdapter adapter;
    final View view;
    final WhetherUsefulRequest request;
    final CommunityBookReview review;
    final int position;

    ReviewVoteCallback(AgileUserCommentAdapter adapter, View view, WhetherUsefulRequest request, CommunityBookReview review, int position) {
        this.adapter = adapter;
        this.view = view;
        this.request = request;
        this.review = review;
        this.position = position;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6176, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no adapter context the callback returns at once, so view.setEnabled(true) is
        // skipped as well.
        if (adapter.context == null) {
            return;
        }
        // Any throwable from the block is caught and ignored, so a failure part way leaves the
        // review partly updated and the row not redrawn.
        try {
            view.setEnabled(true);
            // When checkResponse fails nothing on the review changes and no redraw happens; the
            // view has still been re-enabled.
            if (request.checkResponse()) {
                // Only code 0 increments total_helpful_num, for example 12 becomes 13, and sets
                // helpful to 1 and useless to 0.
                if (request.code == 0) {
                    review.total_helpful_num++;
                    review.user_helpful_status = 1;
                    review.user_useless_status = 0;
                } else {
                    // Other codes only set the flags: 3011 and 3012 mark helpful, 3013 and 3014
                    // mark useless, and any other code leaves them unchanged.
                    if (request.code == 3012 || request.code == 3011) {
                        review.user_helpful_status = 1;
                        review.user_useless_status = 0;
                    }
                    if (request.code == 3013 || request.code == 3014) {
                        review.user_helpful_status = 0;
                        review.user_useless_status = 1;
                    }
                    // The tip is shown only for non-zero codes and only when it is non-empty.
                    if (!TextUtils.isEmpty(request.tips)) {
                        ToastManager.getInstance(adapter.context).showText(request.tips);
                    }
                }
                // Redraws by the position captured when the callback was made, for every checked
                // response whatever its code.
                adapter.notifyItemChanged(position);
            }
        } catch (Throwable e) {
        }
    }
}
