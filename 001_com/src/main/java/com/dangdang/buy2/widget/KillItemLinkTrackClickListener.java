/*
 * Click handler for one kill-view item. It navigates to the item's link_url from the main view's
 * context, then logs that URL twice: once tagged "index=3-2" and once under code 4003.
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
public final class KillItemLinkTrackClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;

    final IndexViewMainFivePlus mainView;

    final EntryView.EntryViewKillView.EntryViewKillViewItem item;

    KillItemLinkTrackClickListener(IndexViewMainFivePlus mainView, EntryView.EntryViewKillView.EntryViewKillViewItem item) {
        this.mainView = mainView;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Each path through this method calls exit once after this enter, including the early
        // return when the redirector handles the click.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 21399, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        } else {
            // The page is requested before logging, so both events follow the navigation call.
            PageNavigator.openPage(mainView.context, item.link_url);
            DebugLog.logEvent(mainView.context, 1002, 0, item.link_url, 0, 0, "index=3-2");
            DebugLog.logEvent(mainView.context, 1002, 4003, item.link_url, 0, 0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
