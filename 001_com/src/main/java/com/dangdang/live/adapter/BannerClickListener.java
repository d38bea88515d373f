/*
 * Forwards a click on one banner item to the banner adapter's listener, passing the position and
 * entity captured at construction. Instrumentation enter and exit calls wrap the handler, and a
 * PatchProxy hook may take over the whole handler first.
 */
package com.dangdang.live.adapter;

import android.view.View;

import com.dangdang.live.model.ViewerCoverLinkEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BannerAdapter adapter;
    final int position;
    final ViewerCoverLinkEntity entity;

    BannerClickListener(BannerAdapter adapter, int position, ViewerCoverLinkEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch hook reports the call as handled, the body is skipped, but exit is still
        // called so the enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 30293, new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (this.adapter.listener != null) {
            this.adapter.listener.onClick(this.position, this.entity);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
