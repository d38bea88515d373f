package com.dangdang.buy2.product.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.ProductComment;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handles the response to a helpful vote and updates the comment in place. The adapter redraw then
 * shows the change.
 */
public final class HelpfulVoteCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductCommentAdapter adapter;
    final ProductComment comment;
    final CommentUsefulRequest response;
    final View view;

    HelpfulVoteCallback(ProductCommentAdapter productCommentAdapter, View view, CommentUsefulRequest commentUsefulRequest, ProductComment productComment) {
        this.adapter = productCommentAdapter;
        this.view = view;
        this.response = commentUsefulRequest;
        this.comment = productComment;
    }

    @Override // com.dangdang.request.ApiRequest2.RequestCallback
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            // Re-enabled before anything else, so the button works again whatever the response
            // code.
            this.view.setEnabled(true);
            if (this.response.code == 0) {
                ProductComment productComment = this.comment;
                // Only code 0 raises the count. The error codes below change the flags but leave
                // total_helpful_num unchanged.
                productComment.total_helpful_num++;
                productComment.user_helpful_status = true;
                productComment.user_useless_status = false;
            } else {
                // error codes carry the vote state the server already holds
                if (this.response.code == 3012 || this.response.code == 3011) {
                    this.comment.user_helpful_status = true;
                    this.comment.user_useless_status = false;
                }
                if (this.response.code == 3013 || this.response.code == 3014) {
                    this.comment.user_helpful_status = false;
                    this.comment.user_useless_status = true;
                }
                if (!TextUtils.isEmpty(this.response.tips)) {
                    ToastManager.getInstance(this.adapter.context).show(this.response.tips);
                }
            }
            // countsOnly stays true for 500 ms after the redraw, until ResetVotingRunnable clears it.
            this.adapter.countsOnly = true;
            this.adapter.notifyDataSetChanged();
            // The no-argument Handler binds to the calling thread's Looper, so this callback must
            // run on a thread that has one. Otherwise the catch swallows the exception and countsOnly
            // stays true.
            new Handler().postDelayed(new ResetVotingRunnable(this), 500L);
        } catch (Throwable unused) {
        }
    }
}
