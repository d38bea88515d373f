/*
 * Click handler created per tab row by HomePageContentTabAdapter, holding the PageQuery bound to
 * that row. When PatchProxy does not take over, it logs a detailed event through DebugLog with the
 * owner's activity and a tabName detail built from the keyword, then forwards the view to the
 * adapter's tabClickListener.
 */
package com.dangdang.buy2.homepage.adapter;

import android.view.View;

import com.dangdang.buy2.homepage.floor.PageQuery;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TabItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomePageContentTabAdapter owner;
    final PageQuery tab;

    TabItemClickListener(HomePageContentTabAdapter adapter, PageQuery tab) {
        this.owner = adapter;
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 12204, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Logging comes first, so the event is recorded before the adapter-level listener
            // runs.
            DebugLog.logEventDetailed(this.owner.activity, 1892, 6881, "", "", 0, "tabName=" + this.tab.getKeyword(), "");
            owner.tabClickListener.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        } else {
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
