/*
 * Handler that shows or hides the all-comment view and its divider line of a
 * CommentNormalContentVH together, using codes 1 and 2, the same codes NormalContentLayoutChecker
 * sends through the view holder's handler.
 */
package com.dangdang.buy2.magicproduct.viewholder.comment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.core.utils.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NormalContentHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    final CommentNormalContentVH viewHolder;

    NormalContentHandler(CommentNormalContentVH commentNormalContentVH) {
        this.viewHolder = commentNormalContentVH;
    }

    @Override
    public final void handleMessage(Message msg) {
        // When the Robust redirect handles the message, no view changes and the super call is
        // skipped.
        if (!PatchProxy.proxy(new Object[]{msg}, this, patchRedirect, false, 19516, new Class[]{Message.class}, Void.TYPE).isSupported) {
            // Codes other than 1 and 2 fall through with both views unchanged.
            switch (msg.what) {
                case 1:
                    ViewUtils.setVisibility(this.viewHolder.allCommentView, View.VISIBLE);
                    ViewUtils.setVisibility(this.viewHolder.allCommentLine, View.VISIBLE);
                    break;
                case 2:
                    ViewUtils.setVisibility(this.viewHolder.allCommentView, View.GONE);
                    ViewUtils.setVisibility(this.viewHolder.allCommentLine, View.GONE);
                    break;
            }
            // The default Handler.handleMessage does nothing.
            super.handleMessage(msg);
        }
    }
}
