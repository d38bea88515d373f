/*
 * Click handler for one item of ShopDynamicStateSubAdapter: it navigates to that item's own
 * product page. ShopDynamicStateClickListener, by contrast, always takes the first product of a
 * state entry.
 */
package com.dangdang.buy2.shop.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopDynamicStateSubClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ShopDynamicStateSubAdapter adapter;
    final int position;

    /**
     * The index is kept and looked up in adapter.products when clicked, so it must still be in
     * range then.
     */
    ShopDynamicStateSubClickListener(ShopDynamicStateSubAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Patched path: the method returns early with the hooks closed.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22960, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance()
                .resolveAction(adapter.context, "product://pid=" + adapter.products.get(position).productId)
                .dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
