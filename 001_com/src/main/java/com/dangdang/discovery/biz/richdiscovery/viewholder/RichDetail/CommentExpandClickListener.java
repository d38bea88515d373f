/*
 * Toggles a comment's text between a three-line, end-ellipsized view and unlimited lines. Each tap
 * swaps the toggle label and inverts the holder's expanded flag.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Expands or collapses the paragraph.
 */
@NBSInstrumented
public final class CommentExpandClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RichDetailCommentVH holder;

    CommentExpandClickListener(RichDetailCommentVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 28189, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // When expanded is true, the line limit is lifted and the label becomes "[收起]". The flag
        // then turns false, so the next tap takes the other branch.
        if (holder.expanded) {
            holder.timeText.setMaxLines(Integer.MAX_VALUE);
            holder.viewFullText.setText("[收起]");
            holder.expanded = false;
        } else {
            // Restores the three-line limit, matching the threshold in CommentEllipsizeTask, with
            // an ellipsis at the end and the "[查看全文]" label.
            holder.timeText.setMaxLines(3);
            holder.timeText.setEllipsize(TextUtils.TruncateAt.END);
            holder.viewFullText.setText("[查看全文]");
            // Set last, so the next tap takes the first branch.
            holder.expanded = true;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
