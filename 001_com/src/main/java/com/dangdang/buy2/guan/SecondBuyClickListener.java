/*
 * Sends a tap on the second-buy floor to the floor's link URL through the URL dispatcher. The
 * navigation is tagged with the floor identification plus a -0 suffix, passed as both track and
 * ref info. Nothing is dispatched when the holder has no bound GuanInfo, but the instrumentation
 * exit and click tracking run in every case.
 */
package com.dangdang.buy2.guan;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SecondBuyClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondBuyVH secondBuyVH;

    SecondBuyClickListener(SecondBuyVH secondBuyVH) {
        this.secondBuyVH = secondBuyVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13557, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (secondBuyVH.guanInfo != null) {
            // Built at tap time from the holder's current item. For example, floor identification
            // F gives floor=F-0.
            String floorDdt = "floor=" + secondBuyVH.guanInfo.floorIdentification + "-0";
            // The link is resolved against the tapped view's context, not a stored one.
            UrlDispatcher.getInstance()
                    .resolveAction(view.getContext(), secondBuyVH.guanInfo.floorLinkUrl)
                    .setTrackInfo(floorDdt)
                    .setRefInfo(floorDdt)
                    .dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
