/*
 * Click handler for the header's search view: it records an analytics event, then hands the click
 * to the presenter's shared listener. NBSActionInstrumentation enter and exit calls bracket the
 * handler, and exit is called on both return paths. It reads the header's package-private context
 * and presenter fields, so it must stay in the same package.
 */
package com.dangdang.buy2.agilemydang.widget;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HeaderClickListener implements View.OnClickListener {
    
    final AgileHeaderView header;
    
    public static ChangeQuickRedirect changeQuickRedirect;

    HeaderClickListener(AgileHeaderView agileHeaderView) {
        this.header = agileHeaderView;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy handles the call, exit is still reported before returning, so the enter
        // and exit pair stays balanced.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6712, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(this.header.context, 1034, 4901, "", "", 0, "");
        // Forwarding is skipped when the presenter or its listener is null; the logged event is
        // still recorded.
        if (!(this.header.presenter == null || this.header.presenter.getClickListener() == null)) {
            this.header.presenter.getClickListener().onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
