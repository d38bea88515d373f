/*
 * Click handler that calls AgileCommentVH.access$10900 with its holder, its item and false;
 * CommentToggleOnListener does the same with true. Both are bound to one holder and data item when
 * built.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.dangdang.buy2.agilemydang.model.AgileCommunityData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CommentToggleOffListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileCommentVH holder;
    final AgileCommunityData item;

    CommentToggleOffListener(AgileCommentVH holder, AgileCommunityData item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch in patchRedirect may take over the click; onClickEventExit must still run before
        // returning so the instrumentation enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6585, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The false flag is the only difference from the listener that passes true for the same
        // holder and item.
        AgileCommentVH.access$10900(this.holder, this.item, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
