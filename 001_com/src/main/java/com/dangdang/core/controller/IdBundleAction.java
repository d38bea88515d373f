/*
 * Builds extras for its route from the stored query alone, with no logging. It passes the query's
 * "id" value on under the same key, or returns null when parsing gives no map. It answers false
 * for requiresLogin. PatchProxy is consulted first and may return its own Bundle instead.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

/**
 * Passes "id" from the query on as an extra.
 */
public final class IdBundleAction extends Route {
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;
    final String query;

    /**
     * Needs no logging context; the fourth argument is the query parsed in createExtras.
     */
    IdBundleAction(PagerTransferAction view, Context target, String url, String query) {
        super(target, url);
        this.transferAction = view;
        this.query = query;
    }

    @Override
    public Bundle createExtras(String route, String action, int pageId, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{route, action, pageId, source}, this, redirector, false, 23869, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // All four createExtras arguments are ignored on this path; only the stored query matters.
        Map<String, String> map = UrlUtils.parseParams(this.query);
        if (null != map) {
            Bundle bundle = new Bundle();
            // A query without an id still yields a bundle, holding "id" mapped to null.
            bundle.putString("id", map.get("id"));
            return bundle;
        }
        return null;
    }

    /**
     * Returns a constant false.
     */
    @Override
    public boolean requiresLogin() {
        return false;
    }
}
