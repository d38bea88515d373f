/*
 * Passes the query's "source" parameter on as an extra of the same name and logs nothing. It
 * always returns a non-null Bundle: when parsing yields no map, the bundle still carries "source"
 * mapped to null. It answers true for requiresLogin. PatchProxy may short-circuit the call first.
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
 * Passes the "source" query parameter on as an extra.
 */
public final class LeadinBookRoute extends Route {
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;
    final String query;

    /**
     * The fourth argument is the query, kept for parsing in createExtras.
     */
    LeadinBookRoute(PagerTransferAction view, Context target, String url, String query) {
        super(target, url);
        this.query = query;
        this.transferAction = view;
    }

    @Override
    public Bundle createExtras(String route, String action, int page, String description) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{route, action, page, description}, this, redirector, false, 23854, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        Map<String, String> params = UrlUtils.parseParams(this.query);
        Bundle args = new Bundle();
        // The null check turns a failed parse into a null value instead of a null bundle, so
        // callers always get a Bundle.
        args.putString("source", params != null ? params.get("source") : null);
        return args;
    }

    /**
     * Returns a constant true.
     */
    @Override
    public boolean requiresLogin() {
        return true;
    }
}
