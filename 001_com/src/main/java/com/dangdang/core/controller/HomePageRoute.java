/*
 * Records event 6907 with the stored query and always returns a non-null Bundle. The bundle is
 * filled with "cust_id" and "tab" only when the query looks like key=value pairs and parsing
 * succeeds. Otherwise it stays empty. PatchProxy runs first and may replace the result entirely.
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
 * Records event 6907 and passes "cust_id" and "tab" from the query on as extras.
 */
public final class HomePageRoute extends Route {
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;
    final Context context;
    final String query;

    /**
     * The fourth argument is the logging context. The fifth is the query, which must be non-null
     * because createExtras calls contains on it.
     */
    HomePageRoute(PagerTransferAction view, Context target, String url, Context context, String query) {
        super(target, url);
        this.transferAction = view;
        this.context = context;
        this.query = query;
    }

    @Override
    public Bundle createExtras(String route, String action, int pageId, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{route, action, pageId, source}, this, redirector, false, 23858, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Uses logEvent, so the String action argument is not forwarded. For (r, a, 4, s), this
        // logs 4, 6907, the query, s, 0, r.
        DebugLog.logEvent(this.context, pageId, 6907, this.query, source, 0, route);
        Bundle extras = new Bundle();
        // Guards parsing: a query with no "=" at all skips parseParams and leaves the bundle
        // empty, yet still non-null.
        if (this.query.contains("=")) {
            Map<String, String> paramMap = UrlUtils.parseParams(this.query);
            if (null != paramMap) {
                // Both keys are written whenever a map exists. An absent key yields null values in
                // the bundle.
                extras.putString("cust_id", paramMap.get("cust_id"));
                extras.putString("tab", paramMap.get("tab"));
            }
        }

        return extras;
    }

    /**
     * Returns a constant false.
     */
    @Override
    public boolean requiresLogin() {
        return false;
    }
}
