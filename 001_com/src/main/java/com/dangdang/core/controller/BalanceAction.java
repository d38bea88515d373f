/*
 * Turns a route into extras for a web page. createExtras logs an event with the route's url and
 * builds an address from the route scheme, a fixed path and the common parameters. It packs that
 * address with the original url and a shown-title flag into a Bundle. The route also reports that
 * it requires login. The Context given as the fourth constructor argument is used for logging and
 * url building, while ctx goes only to the Route constructor.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * mybalance://
 */
public final class BalanceAction extends Route {
    public static ChangeQuickRedirect quickRedirect;
    final PagerTransferAction action;
    final Context context;

    BalanceAction(PagerTransferAction action, Context ctx, String uriParams, Context context) {
        super(ctx, uriParams);
        this.action = action;
        this.context = context;
    }

    @Override
    public final Bundle createExtras(String type, String from, int pageId, String currentPage) {
        // When a patch supports this call, its result is returned and nothing below runs.
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{type, from, pageId, currentPage}, this, quickRedirect, false, 23771, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (localPatchProxyResult.isSupported) {
            return (Bundle) localPatchProxyResult.result;
        }
        String url = super.url;
        DebugLog.logEventDetailed(context, pageId, 6980, url, currentPage, 0, type);
        StringBuffer sb = new StringBuffer(288);
        sb = UrlBuilder.appendSearchUrl(context, sb, "mybalance://", "/mdd/amount.php?");
        sb = UrlBuilder.appendCommonParams(sb, context, true);
        Bundle bundle = new Bundle();
        bundle.putString("url", sb.toString());
        bundle.putString("action_webview", super.url);
        bundle.putBoolean("is_show_title", true);
        return bundle;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }
}
