/*
 * Records event 7205 with the stored query, then parses that query and passes its lowercase
 * "productid" value on under the camel-case key "productId". It returns null when parsing gives no
 * map. It answers false for requiresLogin. PatchProxy is checked first and may return its own
 * Bundle in place of this logic.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * Records event 7205 and passes "productid" from the query on as "productId".
 */
public final class FindReadDetailRoute extends Route {
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;
    final Context context;
    final String query;

    /**
     * The fourth argument becomes the logging context, and the fifth is the query used both as log
     * label and parameter source.
     */
    FindReadDetailRoute(PagerTransferAction view, Context target, String url, Context context, String query) {
        super(target, url);
        this.transferAction = view;
        this.context = context;
        this.query = query;
    }

    @Override
    public Bundle createExtras(String url, String context, int source, String page) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, context, source, page}, this, redirector, false, 23860, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Logging precedes parsing, so the event is recorded even when no extras come back.
        DebugLog.logEventDetailed(this.context, source, 7205, this.query, page, 0, url, context);
        Map<String, String> map = UrlUtils.parseParams(this.query);
        if (null != map) {
            Bundle bundle = new Bundle();
            // The lookup key and the bundle key differ in case: "productid" in the query becomes
            // "productId" in the extras. A query lacking it stores null under "productId".
            bundle.putString("productId", map.get("productid"));
            return bundle;
        }
        return null;
    }

    /**
     * Returns a constant false, unlike most routes here.
     */
    @Override
    public boolean requiresLogin() {
        return false;
    }
}
