package com.dangdang.buy2.paycenter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OpenMyOrderContextClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayResultActivity activity;

    OpenMyOrderContextClickListener(final DDPayResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	@SensorsDataInstrumented
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Patched clicks skip navigation but still balance onClickEventEnter with onClickEventExit
        // and log the click.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20543, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // mContext must be set on the activity before any click. The action is resolved and
        // dispatched first, and finish() follows in the same handler.
        UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "myorder://").dispatch();
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
