/*
 * Handles a tap on a text query in the pocket market view. It logs template-specific click events,
 * logs product clicks together with the page id, and opens queryUrl, first storing the subtitle as
 * the push path when one is set. Unlike the image listener, it never rewrites the URL.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TextQueryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;
    final IndexViewPocketMarket market;
    final int position;
    final String queryUrl;

    TextQueryClickListener(IndexViewPocketMarket market, int position, String queryUrl) {
        this.market = market;
        this.position = position;
        this.queryUrl = queryUrl;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 21489, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Template 1060 logs position plus 4133 (position 1 gives 4134). Template 1064 logs
        // position plus 4114 and a fixed 4108. Other templates log nothing here.
        if (IndexViewPocketMarket.getTemplet() == 1060) {
            DebugLog.logClickEvent(this.market.context, IndexViewPocketMarket.getTemplet(), this.position + 4133, "", 0, 0);
        } else if (IndexViewPocketMarket.getTemplet() == 1064) {
            DebugLog.logClickEvent(this.market.context, IndexViewPocketMarket.getTemplet(), this.position + 4114, "", 0, 0);
            DebugLog.logClickEvent(this.market.context, IndexViewPocketMarket.getTemplet(), 4108, "", 0, 0);
        }
        if (this.queryUrl.startsWith("product") && this.queryUrl.contains("=")) {
            String[] split = this.queryUrl.split("=");
            String cm = split[split.length - 1];
            if (!TextUtils.isEmpty(this.market.pageId)) {
                StringBuilder sb = new StringBuilder("product://pid=");
                sb.append(cm);
                DebugLog.logClickEvent(this.market.context, 1060, 0, sb.toString(), TextUtils.isDigitsOnly(this.market.pageId) ? Integer.valueOf(this.market.pageId).intValue() : 0, 0);
            }
        }
        // With no subtitle, the URL opens directly. Otherwise the subtitle is saved as the push
        // path before openPageWithArg runs with an empty argument.
        if (TextUtils.isEmpty(this.market.subtitle)) {
            PageNavigator.openPage(this.market.context, this.queryUrl);
        } else {
            AppPreferences.setPushPath(this.market.context, this.market.subtitle);
            PageNavigator.openPageWithArg(this.market.context, this.queryUrl, "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
