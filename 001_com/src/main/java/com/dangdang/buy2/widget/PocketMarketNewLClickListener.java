package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PocketMarketNewLClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect; // redirect
    final IndexViewPocketMarketNewL owner;
    final String pageId;

    PocketMarketNewLClickListener(IndexViewPocketMarketNewL owner, String pageId) {
        this.owner = owner;
        this.pageId = pageId;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25461, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The native check decides between the two routes, so every pageId ends up on exactly one
        // of them.
        if (UrlRouter.isNativePage(this.pageId)) {
            UrlRouter.openNativePage(this.owner.context, this.pageId);
        } else {
            UrlDispatcher.getInstance().resolveAction(this.owner.context, "cms://page_id=" + this.pageId).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
