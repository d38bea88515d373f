/*
 * Routes clicks from the action button to the listener stored on the owning InteractiveView, which
 * keeps it in clickListener instead of registering it with the base View.
 */
package com.dangdang.business.videoview;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ClickForwarder implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final InteractiveView owner;

    ClickForwarder(InteractiveView interactiveView) {
        this.owner = interactiveView;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Forwards only when the PatchProxy result is not supported and a listener has been set;
        // the view passed on is the clicked button itself.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1641, new Class[]{View.class}, Void.TYPE).isSupported && this.owner.clickListener != null) {
            this.owner.clickListener.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
