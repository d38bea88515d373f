/*
 * Click handler that opens a fixed category route through UrlDispatcher using the
 * GiftCardAdapter's context. It reads no item data, so every view it is attached to leads to the
 * same place.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GiftCardClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GiftCardAdapter adapter;
    /**
     * Only the adapter is held, for its context; no position or item is captured.
     */
    GiftCardClickListener(GiftCardAdapter giftCardAdapter) {
        this.adapter = giftCardAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 469, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The category id is written into the route string, so changing the destination means
        // editing this literal.
        UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, "category://cid=4010415").start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
