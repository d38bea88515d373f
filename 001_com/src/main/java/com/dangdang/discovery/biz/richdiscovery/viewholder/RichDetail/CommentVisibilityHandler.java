/*
 * Shows or hides the view holder's viewFullText in response to Handler messages. A message with
 * what 1 passes VISIBLE and what 2 passes GONE to ViewUtils.setVisibilityIfChanged, while other
 * codes leave it untouched. Every message then reaches the base handleMessage.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.util.ViewUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentVisibilityHandler extends Handler {
    public static ChangeQuickRedirect quickRedirect;
    final RichDetailCommentVH commentVh;

    CommentVisibilityHandler(RichDetailCommentVH commentVh) {
        this.commentVh = commentVh;
    }

    @Override
    public final void handleMessage(Message msg) {
        // A patch that handles this call skips both the visibility change and the base call.
        if (PatchProxy.proxy(new Object[]{msg}, this, quickRedirect, false, 28187, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (msg.what) {
            case 1:
                ViewUtils.setVisibilityIfChanged(commentVh.viewFullText , View.VISIBLE);
                break;
            case 2:
                ViewUtils.setVisibilityIfChanged(commentVh.viewFullText , View.GONE);
                break;
        }
        super.handleMessage(msg);
    }
}
