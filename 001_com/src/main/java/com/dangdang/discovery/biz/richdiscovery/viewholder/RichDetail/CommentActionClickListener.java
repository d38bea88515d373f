/*
 * Handles a tap on a comment's like action. It logs an event with the page type, article id and
 * comment id, then passes the holder and its like button to RichDetailCommentVH.access$10900.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Logs the click and handles the comment's like button.
 */
@NBSInstrumented
public final class CommentActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RichDetailCommentVH holder;

    CommentActionClickListener(RichDetailCommentVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 28190, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // holder.item and holder.comment are dereferenced here, so both must be set before this
        // listener fires.
        DebugLog.logEventDetailed(holder.hostContext, 2107, 7124, "", "", 0, "pageType=" + holder.getPageType() + "#articleId=" + holder.item.articleId + "#commentId=" + holder.comment.commentId, "");
        // The holder's like button is passed here, not the clicked view v.
        RichDetailCommentVH.access$10900(holder, holder.likeButton);
        // Pairs with the enter hook on the normal path; the patched path has its own exit call
        // above.
        NBSActionInstrumentation.onClickEventExit();
    }
}
