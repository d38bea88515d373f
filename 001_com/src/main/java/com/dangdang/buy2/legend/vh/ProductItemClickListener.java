/*
 * Click handler for one product tile in a LegendShopVH.ProductAdapter. It looks up the item at a
 * fixed position in the adapter's items list. It then dispatches that item's link through
 * UrlDispatcher, using the shop holder's context and the item's traceId as log info.
 */
package com.dangdang.buy2.legend.vh;

import android.view.View;

import com.dangdang.buy2.legend.bean.ShopInfo2;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductItemClickListener implements View.OnClickListener {
    final LegendShopVH.ProductAdapter adapter;
    /**
     * Captured when the listener is created. It must still be a valid index into adapter.items
     * when clicked, because the list is read by this index on each click and an out-of-range index
     * throws.
     */
    final int position;
    public static ChangeQuickRedirect changeQuickRedirect;

    ProductItemClickListener(LegendShopVH.ProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17474, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Both the link and the traceId are read at click time, so they reflect whatever item
            // occupies this index then.
            UrlDispatcher.getInstance().resolveAction(this.adapter.shopVh.context, this.adapter.items.get(this.position).link).withLogInfo(this.adapter.items.get(this.position).traceId).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
