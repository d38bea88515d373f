/*
 * Opens a group-buy product on tap and then records an operation click for the adapter's module.
 * It reads context and module from the owning HomeGroupBuyAdapter at click time, so the values the
 * adapter holds when the tap happens are the ones used. Only the item is fixed per listener. NBS
 * enter/exit calls bracket every click, followed by a SensorsData click report.
 */
package com.dangdang.buy2.home.adapter;

import android.view.View;

import com.dangdang.buy2.home.floor.ProductItem2;
import com.dangdang.buy2.home.utils.OperationClickTracker;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GroupBuyClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;

    final HomeGroupBuyAdapter adapter;
    final ProductItem2 item;

    GroupBuyClickListener(HomeGroupBuyAdapter adapter, ProductItem2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that handles this call replaces navigation and tracking, and the closing calls
        // still run.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 13724, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        String key = item.getKey();
        // The product id is appended as another query parameter, for example linkUrl "x?a=1" and
        // productId 42 give "x?a=1&productid=42".
        UrlDispatcher.getInstance().resolveAction(adapter.context, item.linkUrl + "&productid=" + item.productId).setSourceKey(key).setTrackKey(key).start();
        // Navigation starts before tracking, and tracking is skipped when the adapter has no
        // module. The tracker gets the bare linkUrl without the productid suffix, type "2" and a
        // 1-based position.
        if (adapter.module != null)
            OperationClickTracker.trackOperationClick(adapter.context, adapter.module.getTitle(), adapter.module.getSubTitle(),
                    item.linkUrl, "2", item.productId, (item.getPosition() + 1) + "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
