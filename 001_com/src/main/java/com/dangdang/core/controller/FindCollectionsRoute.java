/*
 * Records event 7206 and then turns the query kept at construction into a Bundle carrying its
 * "tab" value. The log happens before parsing, so it is written even when parsing yields no map.
 * When it does, createExtras returns null. PatchProxy may short-circuit the whole call with its
 * own result.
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
 * Records event 7206 and passes "tab" from the query on as an extra.
 */
public final class FindCollectionsRoute extends Route {
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;
    final Context context;
    final String query;

    /**
     * The fourth argument is the logging context, and the fifth is the raw query string that is
     * both logged and parsed.
     */
    FindCollectionsRoute(PagerTransferAction view, Context target, String url, Context context, String query) {
        super(target, url);
        this.transferAction = view;
        this.context = context;
        this.query = query;
    }

    @Override
    public Bundle createExtras(String url, String context, int source, String page) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, context, source, page}, this, redirector, false, 23859, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Unlike most sibling routes, the url slot is logged as an empty string, and the raw query
        // serves as the label.
        DebugLog.logEventDetailed(this.context, source, 7206, this.query, page, 0, "", context);
        Map<String, String> map = UrlUtils.parseParams(this.query);
        // A null map means no extras: the method returns null rather than an empty bundle.
        if (null != map) {
            Bundle bundle = new Bundle();
            // Map.get yields null when the query has no tab key, so the bundle then holds "tab"
            // mapped to null.
            bundle.putString("tab", map.get("tab"));
            return bundle;
        }
        return null;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }
}
