/*
 * Reports a click on a row's fifth photo slot to the adapter's callback as slot index 4, together
 * with the row's item id. A hot patch can replace the whole call.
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
public final class PhotoSlotFiveClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirectPatch;
    final ReturnGoodsAdapter adapter;
    final String itemId;

    PhotoSlotFiveClickListener(ReturnGoodsAdapter adapter1, String s) {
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
        }, this, redirectPatch, false, 1006, new Class[] {
                android.view.View.class
        }, Void.TYPE);
        // If PatchProxy reports the call as handled, the callback is skipped, but the exit and
        // click-tracking calls still run so that the enter call above stays paired.
        if(result.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Slot indices are zero-based, so the fifth slot is 4. The index matches the position in
        // ViewHolder.photoViews and in the five-entry path arrays the adapter keeps per item.
        adapter.callback.onImageSelected(4, itemId);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
