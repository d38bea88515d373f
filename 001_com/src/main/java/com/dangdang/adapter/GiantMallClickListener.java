/*
 * Click handler for a GiantMallAdapter product that hands its product to the adapter's listener as
 * an add-to-cart call. If no listener is set, the click does nothing beyond instrumentation.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiantMallClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiantMallAdapter adapter;
    /**
     * The product is captured when the listener is created, so the click uses this item and does
     * not look it up by position.
     */
    final BaseProductInfo info;
    GiantMallClickListener(GiantMallAdapter giantMallAdapter, BaseProductInfo item) {
        this.adapter = giantMallAdapter;
        this.info = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Patched path: the instrumentation enter and exit calls still pair up before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 456, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The listener is read at click time, so one set after binding is still used.
        if (this.adapter.listener != null) {
            this.adapter.listener.onAddCart(this.info);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
