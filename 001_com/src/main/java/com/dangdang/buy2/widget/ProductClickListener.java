/*
 * Opens a product floor link when its view is tapped. It builds a "floor=<id>-<n>" string from the
 * floor identification and the one-based position. It then dispatches the info's link URL with
 * that string as both the from and track parameter. When a patch handles the click, the method
 * returns early but still makes the exit and tracking calls.
 */
package com.dangdang.buy2.widget;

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
public final class ProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final GuanInfo info;
    final GuanProductView productView;

    ProductClickListener(GuanProductView guanproductview, GuanInfo guaninfo) {
        productView = guanproductview;
        info = guaninfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The early return repeats the exit and tracking calls, so monitoring sees a matching exit
        // for the enter call even when a patch handles the click.
        if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 25087, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The position in the info is zero-based and shown one-based: floor id "A1" at position 2
        // gives "floor=A1-3".
        String s = (new StringBuilder("floor=")).append(info.floorIdentification).append("-").append(info.position + 1).toString();
        UrlDispatcher.getInstance().resolveAction(productView.getContext(), info.linkUrl).setFromParam(s).setTrackParam(s).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
