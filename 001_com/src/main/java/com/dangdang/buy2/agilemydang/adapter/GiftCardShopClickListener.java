package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftCardShopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;

    final VCardAdapter adapter;

    GiftCardShopClickListener(VCardAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a patch installed in quickRedirect handles the click, PatchProxy reports it as
        // supported and only the instrumentation exit and click tracking run.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 7333, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The action is started with the adapter's context; the clicked view is only passed to the
        // tracking calls.
        UrlDispatcher.getInstance().resolveAction(this.adapter.getContext(), "category://cid=4010415").start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
