/*
 * Click handler for the banner's rule text. It routes the rule string, captured when the listener
 * was built, through UrlDispatcher with the host holder's context.
 */
package com.dangdang.buy2.pintuan.viewholder.oneyuan;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BannerRuleClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final String rule;
    final OneYuanBannerVH host;

    BannerRuleClickListener(OneYuanBannerVH host, String rule) {
        this.host = host;
        this.rule = rule;
    }

    @Override 
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17737, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // OneYuanBannerVH.bind builds this listener only when the rule is non-empty, and the
        // string is passed to route unchanged.
        UrlDispatcher.getInstance().route(host.context, rule).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
