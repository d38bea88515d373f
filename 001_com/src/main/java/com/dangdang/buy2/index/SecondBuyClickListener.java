/*
 * Click handler for the second-kill block in SecondBuyAdapter. It resolves the block's link_url
 * through UrlDispatcher with a logger built from main_logger and address. NBS click
 * instrumentation and a Sensors Data click track surround the work, and both closing calls also
 * run when a patch handles the click.
 */
package com.dangdang.buy2.index;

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
    public static ChangeQuickRedirect patchRedirect;
    final SecondBuyAdapter adapter;

    SecondBuyClickListener(SecondBuyAdapter secondBuyAdapter) {
        this.adapter = secondBuyAdapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 15948, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The first logger argument is main_logger + "0#address=" + address, so "m" and "a" give
        // "m0#address=a". The plain main_logger is passed second.
        UrlDispatcher.getInstance().resolveAction(this.adapter.context, this.adapter.secondKillView.link_url).withLogger(this.adapter.secondKillView.main_logger + "0#address=" + this.adapter.secondKillView.address, this.adapter.secondKillView.main_logger);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
