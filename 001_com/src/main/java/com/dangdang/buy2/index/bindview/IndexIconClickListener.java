/*
 * Click handler that IndexIconsHolder attaches to each icon view. On a tap it builds an action
 * from the item's linkUrl via UrlDispatcher, tags it with the item's type through setFrom and
 * setTrace, and then dispatches it. Instrumentation enter and exit calls and Sensors tracking
 * surround both return paths.
 */
package com.dangdang.buy2.index.bindview;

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
public final class IndexIconClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ComponentImage item;
    final IndexIconsHolder holder;

    IndexIconClickListener(IndexIconsHolder indexIconsHolder, ComponentImage componentImage) {
        this.holder = indexIconsHolder;
        this.item = componentImage;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On a handled redirect the dispatch is skipped, but exit and tracking still run so the
        // instrumentation calls stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 16178, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The builder calls are chained on the resolved action, and dispatch is called last, after
        // both the from and trace tags are set.
        UrlDispatcher.getInstance().resolveAction(view.getContext(), this.item.linkUrl).setFrom(this.item.type).setTrace(this.item.type).dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
