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
public final class ShopDynamicStateClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final ShopDynamicStateAdapter adapter;
    final int position;

    /**
     * position is resolved against adapter.stateList only at click time. That entry must exist and
     * its products list must be non-empty, or the get calls throw.
     */
    ShopDynamicStateClickListener(ShopDynamicStateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch skips navigation entirely; the hooks still close.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22956, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // 第一个商品的详情页
        UrlDispatcher.getInstance()
                .resolveAction(adapter.context, "product://pid=" + adapter.stateList.get(position).products.get(0).productId)
                .dispatch();
        // Reached after dispatch returns, so the exit hook wraps the navigation call.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
