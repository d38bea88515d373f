/*
 * Forwards a tap to RichDetailCommentVH.onTextClick with the holder's firstAction, which is read
 * at click time rather than when the listener is built. NBSActionInstrumentation enter and exit
 * calls wrap each click, and a Robust patch can replace the body.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentFirstClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final RichDetailCommentVH commentVh;

    CommentFirstClickListener(RichDetailCommentVH commentVh) {
        this.commentVh = commentVh;
    }

    @Override
    public final void onClick(View it) {
        NBSActionInstrumentation.onClickEventEnter(it, this);
        // If an installed patch handles the click, the exit call is still made before returning so
        // every enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{it}, this, quickRedirect, false, 28185, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        RichDetailCommentVH.onTextClick(this.commentVh, this.commentVh.firstAction);
        NBSActionInstrumentation.onClickEventExit();
    }
}
