/*
 * Click handler for a task product cell that does no work itself: unless a patch takes the click,
 * it passes the clicked view unchanged to the click listener held by the product view holder,
 * between the instrumentation enter and exit calls.
 */
package com.dangdang.buy2.silver.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SilverTaskProductClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final SilverTaskProductVH holder;

    SilverTaskProductClickListener(SilverTaskProductVH silverTaskProductVH) {
        this.holder = silverTaskProductVH;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20212, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // No tags are set here, so the receiver sees whatever the view already carries.
        this.holder.onClickListener.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
    }
}
