package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LimitFlowViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LimitFlowView limitFlowView;

    LimitFlowViewClickListener(LimitFlowView limitFlowView) {
        this.limitFlowView = limitFlowView;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If PatchProxy reports the call as supported, navigation is skipped, but the exit call
        // still runs so the instrumentation enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, LimitFlowViewClickListener.patchRedirect, false, 21599, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // No state of the view is read or changed, so every click makes the same navigation call.
        PageNavigator.openPageByUrl(this.limitFlowView.getContext(), "index://");
        NBSActionInstrumentation.onClickEventExit();
    }
}
