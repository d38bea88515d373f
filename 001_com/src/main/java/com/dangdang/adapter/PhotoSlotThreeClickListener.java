/*
 * Reports a click on a row's third photo slot to the adapter's callback as slot index 2, with the
 * item id captured at bind time. A hot patch can take the call instead.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PhotoSlotThreeClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirectPatch;
    final ReturnGoodsAdapter adapter;
    final String itemId;

    PhotoSlotThreeClickListener(ReturnGoodsAdapter adapter1, String s) {
        super();
        adapter = adapter1;
        itemId = s;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                v
        }, this, redirectPatch, false, 1004, new Class[] {
                android.view.View.class
        }, Void.TYPE);
        // If the patch reports the call as handled, the callback is skipped, but the
        // instrumentation exit and click tracking still run.
        if(result.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Zero-based index 2 is the third slot. The adapter shows this slot only once slot 1 holds
        // a path, or once slot 2 itself holds one.
        adapter.callback.onImageSelected(2, itemId);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
