/*
 * Click listener that passes a tap on the want-read control to the view holder's static handler,
 * wrapped in click instrumentation.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WantReadClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RichDetailWantReadVH viewHolder;

    WantReadClickListener(RichDetailWantReadVH richDetailWantReadVH) {
        this.viewHolder = richDetailWantReadVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A Robust patch that supports this call replaces the handler entirely.
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 28235, new Class[]{View.class}, Void.TYPE).isSupported) {
            RichDetailWantReadVH.handleWantReadClick(this.viewHolder);
            // The exit call appears on both paths so every enter is paired with exactly one exit,
            // whether or not a patch ran.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
