/*
 * Click handler that opens a page by page id with the IndexViewBookSalon's context: special page
 * ids go straight to UrlRouter, every other id is routed through UrlDispatcher as a cms page link.
 * Instrumentation enter and exit calls wrap both the proxied and the normal path.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**首页页面的listener
 */
@NBSInstrumented
public final class PageIdClickListener implements View.OnClickListener {
    final IndexViewBookSalon salon;
    final String pageId;
    PageIdClickListener(IndexViewBookSalon salon, String pageId) {
        this.salon = salon;
        this.pageId = pageId;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21288, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Intent intent = new Intent();
        // Special pages bypass the cms route and are opened by UrlRouter directly.
        if(UrlRouter.isSpecialPage(pageId)){
            UrlRouter.openSpecialPage(salon.context,pageId);
        }else{
            UrlDispatcher.getInstance().route(salon.context, "cms://page_id="+pageId).start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
