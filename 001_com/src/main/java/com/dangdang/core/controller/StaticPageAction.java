/*
 * Opens a static web page. createExtras logs an event with the route's url, then builds an address
 * from the base host, a fixed path and the common parameters. It returns that address in a Bundle
 * with the route's url, a shown-title flag and a fixed page id. No query values are read.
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
 * h5-upstatic
 */
public final class StaticPageAction extends Route {
    public static ChangeQuickRedirect quickRedirect;
    final PagerTransferAction action;
    final Context context;

    StaticPageAction(PagerTransferAction action, Context ctx, String uriParams, Context context) {
        super(ctx, uriParams);
        this.action = action;
        this.context = context;
    }

    @Override
    public final Bundle createExtras(String type, String from, int pageId, String currentPage) {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{type, from, pageId, currentPage}, this, quickRedirect, false, 23770, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (localPatchProxyResult.isSupported) {
            return (Bundle) localPatchProxyResult.result;
        }
        String url = super.url;
        DebugLog.logEventDetailed(context, pageId, 6967, url, currentPage, 0, type);
        StringBuffer sb = new StringBuffer(288);
        sb = UrlBuilder.appendBaseHost(sb, "/h5-upstatic?", context);
        // The path ends with ?, so the common parameters form the query string of the address.
        sb = UrlBuilder.appendCommonParams(sb, context, false);

        Bundle bundle = new Bundle();
        bundle.putString("url", sb.toString());
        bundle.putString("action_webview", super.url);
        bundle.putBoolean("is_show_title", true);
        // page_id is fixed here; the pageId argument only reaches the log.
        bundle.putInt("page_id", 1914);
        return bundle;
    }
}
