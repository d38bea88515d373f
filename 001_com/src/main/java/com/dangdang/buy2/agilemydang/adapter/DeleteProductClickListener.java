/*
 * Forwards a tap on a browsing-history item's delete control to the adapter's deleteListener,
 * together with the item's product; the listener, not this class, performs the removal.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 删除商品点击监听
 */
@NBSInstrumented
public final class DeleteProductClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final BrowsingHistoryAdapter adapter;
    final BaseProductInfo productInfo;

    /**
     * Adapter and product are fixed at construction, so the click reports the product this
     * listener was built for.
     */
    DeleteProductClickListener(BrowsingHistoryAdapter adapter, BaseProductInfo productInfo) {
        this.adapter = adapter;
        this.productInfo = productInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, only the instrumentation exit and tracking run.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7305, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // With no deleteListener set on the adapter the tap does nothing; unlike browsing, this
        // path is not blocked by editMode.
        if (adapter.deleteListener != null) {
            adapter.deleteListener.onDelete(productInfo);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
