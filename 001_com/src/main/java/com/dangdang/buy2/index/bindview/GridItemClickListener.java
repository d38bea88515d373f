/*
 * Handles a click on a grid cell by resolving the TitleBlock's link through UrlDispatcher and
 * opening it, passing the block type as both arguments of open. Click-tracking hooks wrap the
 * handler: enter runs first, and exit plus view-click tracking run on both the early-return path
 * and the normal path.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;

import com.dangdang.buy2.index.component.TitleBlock;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GridItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GridFourStyle owner;
    final TitleBlock item;

    GridItemClickListener(GridFourStyle gridFourStyle, TitleBlock titleBlock) {
        this.owner = gridFourStyle;
        this.item = titleBlock;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If the PatchProxy dispatch handles the click, the link is not opened, but the exit and
        // tracking calls still run so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 16098, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Resolves the link against the clicked view's own context.
        UrlDispatcher.getInstance().resolveAction(view.getContext(), this.item.linkUrl).open(this.item.type, this.item.type);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
