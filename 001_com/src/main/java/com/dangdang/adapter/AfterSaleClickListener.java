package com.dangdang.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AfterSaleClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    /**
     * Label text of the clicked status. It may be null or empty, in which case no flag is added.
     */
    final String statusText;
    final OrderListAdapter2 adapter;

    AfterSaleClickListener(OrderListAdapter2 adapter, String s) {
        this.adapter = adapter;
        this.statusText = s;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a hot-fix patch in redirect reports the call as supported, the body below is
        // skipped. The exit and tracking calls still run so the enter call stays balanced.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 855, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Bundle bundle = new Bundle();
        // Only the exact label "售后进度" puts is_dealing=true into the bundle. Any other text,
        // including null or empty, leaves the bundle empty, so the key is absent rather than
        // false.
        if (!TextUtils.isEmpty(statusText) && statusText.equals("售后进度")) {
            bundle.putBoolean("is_dealing", true);
        }
        UrlDispatcher.getInstance().resolveAction(adapter.context, "returned://").withExtras(bundle).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
