/*
 * Hands a tapped shop row's data back to whatever callback is set on the adapter. The adapter's
 * listener field is read at click time rather than at construction. A listener assigned after the
 * row was bound therefore still receives the click, and a null listener makes the click a no-op
 * apart from tracking.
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
public final class MallBangShopItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MallBangShopListAdapter adapter;
    final ShopMallData shopData;

    MallBangShopItemClickListener(MallBangShopListAdapter adapter, ShopMallData shopData) {
        this.adapter = adapter;
        this.shopData = shopData;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
// Skipped when an installed Robust patch reports that it handled this method.
if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 623, new Class[]{View.class}, Void.TYPE).isSupported) {
            // With no callback registered, the tap is dropped silently, and only the
            // instrumentation below records it.
            if(adapter.listener != null){
                adapter.listener.onShopMallLoaded(shopData);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
