/*
 * Reports a tap on a shop row to the adapter's listener, passing the shop data and the row
 * position captured when the row was bound. The listener is looked up at click time, so it may be
 * set or replaced after binding. When it is null, the tap only reaches the monitoring and tracking
 * calls.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.ShopMallData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MallShopItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MallShopListAdapter adapter;
    final ShopMallData shopData;
    final int position;

    MallShopItemClickListener(MallShopListAdapter adapter, ShopMallData shopData, int position) {
        this.adapter = adapter;
        this.shopData = shopData;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Skipped when a Robust patch reports that it has handled this method.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 636, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (this.adapter.listener != null) {
                // The position passed on is the value stored at construction. If rows shift
                // without rebinding, it can differ from the view's current adapter position.
                this.adapter.listener.onShopAction(this.shopData, this.position);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
