/*
 * Click handler for one kill-view item. It opens the item's link_url in the main view's context,
 * then records two debug events for that URL, one tagged "index=3-1" and one with code 4003.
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
public final class KillItemLinkAltClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;

    final IndexViewMainFivePlus mainView;

    final EntryView.EntryViewKillView.EntryViewKillViewItem item;

    KillItemLinkAltClickListener(IndexViewMainFivePlus mainView, EntryView.EntryViewKillView.EntryViewKillViewItem item) {
        this.mainView = mainView;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
    	// Enter is paired with exactly one exit on each path, including the early return taken
    	// when the redirector handles the click.
    	NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 21398, new Class[]{View.class}, Void.TYPE).isSupported) {
        	NBSActionInstrumentation.onClickEventExit();
            return;
        } else {
            // Navigation is requested first, so both events are logged only after the page has
            // been asked to open.
            PageNavigator.openPage(mainView.context, item.link_url);
            DebugLog.logEvent(mainView.context, 1002, 0, item.link_url, 0, 0, "index=3-1");
            DebugLog.logEvent(mainView.context, 1002, 4003, item.link_url, 0, 0);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
