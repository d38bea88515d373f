package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class IndexLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LimitFlowView limitFlowView;

    IndexLinkClickListener(LimitFlowView limitFlowView) {
        this.limitFlowView = limitFlowView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch handles the click, only the closing exit and tracking calls run.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25550, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlRouter.openPage(this.limitFlowView.getContext(), "index://");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
