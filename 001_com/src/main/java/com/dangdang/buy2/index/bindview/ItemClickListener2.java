/*
 * Opens a tab's link when a tab floor item is tapped. ItemViewBinder picks the link string for the
 * tab type and creates this listener. onClick passes that string to the URL dispatcher with the
 * tab's sectionTitle as tracking info. The click instrumentation exit and tracking calls run on
 * both the normal path and the early return taken when the patch proxy handles the call.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;

import com.dangdang.buy2.index.component.TabInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ItemClickListener2 implements View.OnClickListener {
    final ItemViewBinder parent;
    /**
     * This is the link chosen by ItemViewBinder; it is empty when the tab type matched none of
     * that binder's cases.
     */
    final String text;
    final TabInfo item;

    ItemClickListener2(ItemViewBinder parent, String text, TabInfo item) {
        this.parent = parent;
        this.text = text;
        this.item = item;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16279, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(v.getContext(), this.text).setTrackInfo(this.item.sectionTitle).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
