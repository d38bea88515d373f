/*
 * Click handler that sends the user to a target action through UrlDispatcher, tagging the
 * navigation with the floor's extraUrl as both origin and referer. Each click sits between NBS
 * enter and exit calls and ends with a Sensors Data click record.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;

import com.dangdang.buy2.index.model.FloorInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 动作监听器
 */
@NBSInstrumented
public final class ActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondBuyBinder owner;
    final String target;
    final FloorInfo product;

    ActionClickListener(SecondBuyBinder owner, String str, FloorInfo floorInfo) {
        this.owner = owner;
        this.target = str;
        this.product = floorInfo;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, a redirected implementation has already
        // run, so dispatch is skipped. The NBS exit and the click tracking still run so the enter
        // call stays paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16255, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(view.getContext(), this.target).setFrom(this.product.extraUrl).setReferer(this.product.extraUrl).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
