/*
 * Forwards a click on a row's color and size area to the adapter's callback, unless a hot patch
 * takes over the call. It passes the item's entries from the adapter's color/size entity map and
 * its color/size return-data map, both looked up by product id.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.RXOrderItems;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The click is reported to the instrumentation on entry and on exit whether or not the patch
 * handled it. This class keeps no state of its own beyond the adapter and the item captured when
 * the row was bound.
 */
@NBSInstrumented
public final class ColorSizeClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirectPatch;
    final ReturnGoodsAdapter adapter;
    final RXOrderItems item;

    ColorSizeClickListener(ReturnGoodsAdapter adapter, RXOrderItems item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                v
        }, this, redirectPatch, false, 999, new Class[] {
                android.view.View.class
        }, Void.TYPE);
        if(!result.isSupported) {
            // Both maps are keyed by productId, not itemId. If either map has no entry for this
            // product, HashMap.get gives null and the callback receives that null.
            adapter.callback.onColorSizeChosen(adapter.colorSizeEntities.get(item.productId), adapter.colorSizeReturnData.get(item.productId));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
