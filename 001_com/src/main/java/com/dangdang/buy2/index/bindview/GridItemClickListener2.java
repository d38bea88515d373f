/*
 * Click listener for one grid cell. It opens the captured TitleBlock's link through UrlDispatcher,
 * between click instrumentation enter and exit calls, and then records the view click for
 * tracking.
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
public final class GridItemClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GridItemBinder binder;
    final TitleBlock item;

    GridItemClickListener2(GridItemBinder binder, TitleBlock item) {
        this.binder = binder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a patch redirect handles the click, the exit and tracking calls still run, so every
        // path closes the enter call.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16112, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The block's type is passed as both arguments of open, and the view's own context is used
        // to resolve the action.
        UrlDispatcher.getInstance().resolveAction(v.getContext(), this.item.linkUrl).open(this.item.type, this.item.type);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
