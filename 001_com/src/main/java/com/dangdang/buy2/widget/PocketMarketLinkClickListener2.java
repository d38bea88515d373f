package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PocketMarketLinkClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexViewPocketMarketNewL pocketMarket;
    final String link;

    PocketMarketLinkClickListener2(IndexViewPocketMarketNewL pocketMarket, String link) {
        this.pocketMarket = pocketMarket;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, the method returns early and still calls
        // onClickEventExit to match the enter call above.
        if (PatchProxy.proxy(new Object[]{view}, this, PocketMarketLinkClickListener2.patchRedirect, false, 21510, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (PageNavigator.isRouteSupported(this.link)) {
            PageNavigator.openPageByName(this.pocketMarket.context, this.link);
        } else {
            UrlDispatcher.getInstance().route(this.pocketMarket.context, "cms://page_id=" + this.link).start();
        }

        NBSActionInstrumentation.onClickEventExit();
    }
}
