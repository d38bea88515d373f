/*
 * Dispatches the link URL of a GuanInfo that was captured when the listener was built. It uses a
 * context captured at the same time, not the tapped view's context. Only track info is set, as the
 * floor identification plus a -0 suffix; unlike the second-buy listener, no ref info is passed.
 * Instrumentation exit and click tracking run on both the patched and the normal path.
 */
package com.dangdang.buy2.guan;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.model.GuanInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SpecialtyMapClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SpecialtyMapVH specialtyMapVH;
    final GuanInfo guanInfo;
    final Context context;

    SpecialtyMapClickListener(SpecialtyMapVH specialtyMapVH, GuanInfo guanInfo, Context context) {
        this.specialtyMapVH = specialtyMapVH;
        // The item is fixed at construction, so a holder bound to new data needs a new listener
        // for taps to follow it.
        this.guanInfo = guanInfo;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13560, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // For example, floor identification F yields floor=F-0, attached to the dispatch as track
        // info only.
        String ddt = "floor=" + guanInfo.floorIdentification + "-0";
        UrlDispatcher.getInstance().resolveAction(context, guanInfo.linkUrl).setTrackInfo(ddt).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
