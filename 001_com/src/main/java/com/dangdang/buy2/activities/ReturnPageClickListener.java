package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReturnPageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AfterServiceCallback parent;
    ReturnPageClickListener(AfterServiceCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, the dispatch is skipped, but the NBS exit
        // and Sensors tracking still run.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6259, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // resolveAction builds the action from the URL and context, and execute() carries it out,
        // so the two calls must run together.
        UrlDispatcher.getInstance().resolveAction(this.parent.activity.mContext, "returned://").execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
