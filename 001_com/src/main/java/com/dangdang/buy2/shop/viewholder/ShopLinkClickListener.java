/*
 * Click listener fixed at construction with a link and parameters. On click it hands both to the
 * owning BaseShopVH's logicHandler.dispatchAction, tagged with the holder's block id.
 */
package com.dangdang.buy2.shop.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShopLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseShopVH owner;
    final String link;
    final String[] params;

    ShopLinkClickListener(BaseShopVH owner, String link, String[] params) {
        this.owner = owner;
        this.link = link;
        this.params = params;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If patchRedirect claims the call, the tracking exit calls still run, so every
        // instrumented enter has its exit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 23616, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // getBlockId is read on each click rather than at construction, so the tag reflects the
        // holder's current block, e.g. "floor=12" for block 12.
        this.owner.logicHandler.dispatchAction(this.link, "floor=" + this.owner.getBlockId(), this.params);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
