/*
 * Handles a tap on one nine-image item. It opens the item's link URL with its main_logger value as
 * the extra parameter, then logs a 1002/4700 event carrying the same link.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NineImageItemStatClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;
    final IndexViewMainFivePlus.GuanAdapter2 adapter;
    final EntryView.ElementNineImage.NineImageItem item;

    NineImageItemStatClickListener(IndexViewMainFivePlus.GuanAdapter2 adapter, EntryView.ElementNineImage.NineImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A Robust patch that supports this method replaces the body; the exit call keeps the
        // instrumentation enter and exit paired on that path.
        if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 21478, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        PageNavigator.openPageWithParam(this.adapter.outer.context, this.item.linkUrl, this.item.main_logger);
        // Logging happens after navigation is requested and reuses the same linkUrl.
        DebugLog.logEvent(this.adapter.outer.context, 1002, 4700, this.item.linkUrl, 1002, 0, "");
        NBSActionInstrumentation.onClickEventExit();
    }
}
