/*
 * Handles a tap on the promotion screen by asking the promotion activity to load shop data again,
 * rather than leaving the screen. The activity is captured at construction. Click instrumentation
 * is entered at the start of the tap and exited on both the patched and the normal path.
 */
package com.dangdang.buy2.shop;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopPromotionBackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopPromotionActivity activity;

    ShopPromotionBackClickListener(ShopPromotionActivity shopPromotionActivity) {
        this.activity = shopPromotionActivity;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch supports this call, loadShopData is skipped, but the exit hook and click
        // tracking still run to pair with the enter hook.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22904, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        this.activity.loadShopData();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
