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
public final class OpenMyOrderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DDPayResultActivity activity;

    OpenMyOrderClickListener(final DDPayResultActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
	@SensorsDataInstrumented
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch bypasses both the dispatch and the finish but keeps the tracking
        // calls.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 20541, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Here the activity itself is the context for resolveAction, while the sibling listener
        // passes activity.mContext. dispatch() runs the resolved action before finish() closes
        // this screen.
        UrlDispatcher.getInstance().resolveAction(this.activity, "myorder://").dispatch();
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
