/*
 * Click handler that calls AgileCommentVH.access$10900 with its holder, its item and true,
 * mirroring CommentToggleOffListener, which passes false. Both are bound to one holder and data
 * item when built.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.dangdang.buy2.agilemydang.model.AgileCommunityData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentToggleOnListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileCommentVH holder;
    final AgileCommunityData item;

    CommentToggleOnListener(AgileCommentVH holder, AgileCommunityData item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patched path reports isSupported, the body is skipped, but the exit call keeps
        // the enter and exit instrumentation balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6586, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Passing true here, rather than false, is what separates this listener from its off
        // counterpart.
        AgileCommentVH.access$10900(this.holder, this.item, true);
        NBSActionInstrumentation.onClickEventExit();
    }
}
