/*
 * Handles clicks on the customer-service area of the after-sale details screen; the refund detail
 * callback creates it with the shop id. The click goes to the activity's static onShopClick,
 * wrapped in instrumentation enter and exit calls and analytics tracking, which also run when a
 * patch takes over the call.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final String shopId;
    final RefundDetailCallback parent;
    ShopClickListener(RefundDetailCallback refundDetailCallback, String str) {
        this.parent = refundDetailCallback;
        this.shopId = str;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, onShopClick is skipped, but the event is
        // still closed and tracked before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6286, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Hands the click to the activity through its static onShopClick.
        RXSaleAfterSelectDetailsActivity.onShopClick();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
