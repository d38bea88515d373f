/*
 * Handles a tap on an image component: it resolves the component's link through UrlDispatcher and
 * dispatches it, passing the component type as both tracking values. NBSActionInstrumentation
 * enter/exit calls and SensorsDataAutoTrackHelper report the click to those analytics SDKs.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.component.ComponentImage;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FloorClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BannerLoader item;
    final Context context;
    final ComponentImage data;

    FloorClickListener(BannerLoader item, Context context, ComponentImage data) {
        this.item = item;
        this.context = context;
        this.data = data;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy handles the call, the body is skipped, but the exit and tracking calls
        // still run so that each enter is matched by an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16039, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // data is dereferenced without a check, so it must be non-null.
        UrlDispatcher.getInstance().resolveAction(context, this.data.linkUrl).dispatchWithTrack(this.data.type, this.data.type);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
