/*
 * Opens the link of a tab's floating icon when the icon is clicked. It routes the tab's
 * floatIconLinkUrl through UrlDispatcher from the activity context and passes the activity's page
 * id with the route.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TabClickListener implements View.OnClickListener {
    final TabImageLoadListener parent;
    public static ChangeQuickRedirect changeQuickRedirect;

    TabClickListener(TabImageLoadListener tabImageLoadListener) {
        this.parent = tabImageLoadListener;
    }

    @Override
    public final void onClick(View view) {
        // The instrumentation enter and exit calls wrap the whole handler and run even when
        // PatchProxy takes over the body, so each enter is paired with an exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27955, new Class[]{View.class}, Void.TYPE).isSupported) {
            UrlDispatcher.getInstance().route(this.parent.activity.mContext, this.parent.tab.floatIconLinkUrl).withPageId(this.parent.activity.getPageID()).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
