/*
 * Forwards a tap on a video-detail product to RichDetailNewVideoProductVH.access$10800 with its
 * holder, wrapped in the instrumentation enter and exit hooks.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Handles a click on the product.
 */
@NBSInstrumented
public final class NewVideoProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RichDetailNewVideoProductVH holder;

    NewVideoProductClickListener(RichDetailNewVideoProductVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles the tap, the forward is skipped, but the exit hook still
        // runs so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 28212, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        RichDetailNewVideoProductVH.access$10800(holder);
        NBSActionInstrumentation.onClickEventExit();
    }
}
