/*
 * Forwards a click on a tertiary follow-area view to the view holder's shared clickListener
 * unchanged. The call sits inside the NBS click instrumentation, and a supported Robust patch can
 * replace it.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AgileFollowTertiaryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileFollowVH viewHolder;

    AgileFollowTertiaryClickListener(AgileFollowVH agileFollowVH) {
        this.viewHolder = agileFollowVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit call is repeated here so the early return does not leave the enter call
        // unmatched.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6626, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        this.viewHolder.clickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
