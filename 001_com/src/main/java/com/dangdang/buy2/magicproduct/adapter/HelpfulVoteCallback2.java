/*
 * Applies the server's answer to a helpful vote on one comment. It re-enables the tapped view,
 * then updates the comment's helpful count and vote flags according to the response code. When the
 * code is nonzero it shows any tip text, and finally it asks the adapter to redraw that comment's
 * row. The request, view and comment are all captured at construction, and callBack reads the code
 * and tips fields of that same request object.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.ProductComment;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HelpfulVoteCallback2 implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MagicProductLongCommentAdapter adapter;
    final View                           view;
    final CommentUsefulRequest           response;
    final ProductComment                 comment;

    HelpfulVoteCallback2(MagicProductLongCommentAdapter adapter, View view, CommentUsefulRequest response, ProductComment comment) {
        this.adapter = adapter;
        this.view = view;
        this.response = response;
        this.comment = comment;
    }

    @Override
    public final void callBack() {
        // When a Robust patch is installed for this method, the patch handles the call and the
        // body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18035, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any exception thrown inside is swallowed, so a failure part way leaves the comment and
        // row in whatever state they had reached.
        try {
            // Re-enabled before any branch, so success and every error code alike leave the view
            // tappable again.
            view.setEnabled(true);
            // Code 0 is the only path that changes the count, for example 12 becomes 13, along
            // with setting the helpful flag and clearing the useless one.
            if (this.response.code == 0) {
                ProductComment productComment = comment;
                productComment.total_helpful_num++;
                productComment.user_helpful_status = true;
                productComment.user_useless_status = false;
            } else {
                // Codes 3011 and 3012 mark the comment helpful and 3013 and 3014 mark it useless,
                // without touching the count; any other nonzero code leaves both flags as they
                // were.
                if (response.code == 3012 || response.code == 3011) {
                    comment.user_helpful_status = true;
                    comment.user_useless_status = false;
                }
                if (response.code == 3013 || response.code == 3014) {
                    comment.user_helpful_status = false;
                    comment.user_useless_status = true;
                }
                if (!TextUtils.isEmpty(response.tips)) {
                    ToastManager.getInstance(adapter.mContext).showToast(response.tips);
                }
            }
            // Redraws only the row at comment.index; the non-null empty payload asks for a partial
            // rebind rather than a full one.
            this.adapter.notifyItemChanged(comment.index, "");
        } catch (Throwable e2) {
        }
    }
}
