/*
 * Applies the server reply to a comment helpfulness vote. It re-enables the voting view and
 * updates the comment's helpful total and its two status flags according to the reply code. It
 * shows any tips text and asks the adapter to redraw that comment's row. It sets the adapter's
 * useCompactLayout flag for the redraw and posts a HelpfulVoteResetTask that clears the flag 500
 * ms later.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.ProductComment;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CommentUsefulRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HelpfulVoteCallback
        implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final MagicProductShortCommentAdapter adapter;
    final ProductComment comment;
    final CommentUsefulRequest result;
    final View view;

    HelpfulVoteCallback(MagicProductShortCommentAdapter magicproductshortcommentadapter, View view1, CommentUsefulRequest commentusefulrequest, ProductComment productcomment) {
        adapter = magicproductshortcommentadapter;
        view = view1;
        result = commentusefulrequest;
        comment = productcomment;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18070, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Any failure ends the callback silently; setEnabled runs first, so the view is re-enabled
        // even if a later step throws.
        try {
            view.setEnabled(true);
            // Code 0 counts the vote: the total rises by one and the comment is marked helpful and
            // not useless.
            if (result.code == 0) {
                comment.total_helpful_num++;
                comment.user_helpful_status = true;
                comment.user_useless_status = false;
            }
            else {
                // Other codes only set the flags and leave the total alone: 3011 and 3012 mark it
                // helpful, 3013 and 3014 mark it useless, and any other code leaves both flags
                // unchanged.
                if (result.code == 3012 || result.code == 3011) {
                    comment.user_helpful_status = true;
                    comment.user_useless_status = false;
                }
                if (result.code == 3013 || result.code == 3014) {
                    comment.user_helpful_status = false;
                    comment.user_useless_status = true;
                }
                if (!TextUtils.isEmpty(result.tips))
                    ToastManager.getInstance(adapter.context).show(result.tips);

            }
            adapter.useCompactLayout = true;
            // comment.index is used as the adapter position, and the non-null payload makes this a
            // payload change notification for that row.
            adapter.notifyItemChanged(comment.index, "");
            // new Handler() binds to the calling thread's Looper, so the delayed reset runs on the
            // same thread that ran this callback.
            Handler handler = new Handler();
            handler.postDelayed(new HelpfulVoteResetTask(this), 500L);
        }
        catch (Throwable throwable) {
            return;
        }
    }
}
