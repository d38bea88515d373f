/*
 * Forwards a click on a secondary follow-area view to the view holder's shared clickListener. The
 * NBS click instrumentation wraps the call, and each path that enters it also exits it.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AgileFollowSecondaryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final AgileFollowVH viewHolder;

    AgileFollowSecondaryClickListener(AgileFollowVH agileFollowVH) {
        this.viewHolder = agileFollowVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported Robust patch handles the click instead, so the exit call must still run
        // before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6625, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The view is passed on unchanged.
        this.viewHolder.clickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
