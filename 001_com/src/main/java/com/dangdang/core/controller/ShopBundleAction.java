/*
 * Copies shop-related query parameters into a Bundle under their query names and adds a fixed
 * ntalkerType of 1 and the caller's pageId as "page_id". Nothing is logged. It answers true for
 * requiresLogin. PatchProxy is consulted first and may return its own result.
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
 * Passes the shop parameters of the query on as extras, together with the page id.
 */
public final class ShopBundleAction extends Route {
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;
    final String query;

    /**
     * The fourth argument is the query parsed in createExtras.
     */
    ShopBundleAction(PagerTransferAction view, Context target, String url, String query) {
        super(target, url);
        this.transferAction = view;
        this.query = query;
    }

    @Override
    public Bundle createExtras(String route, String action, int pageId, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{route, action, pageId, source}, this, redirector, false, 23866, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        Bundle bundle = new Bundle();
        Map<String, String> map = UrlUtils.parseParams(this.query);
        // The guarded keys here and below are absent from the bundle when missing from the query.
        // The unguarded ones are always written, mapped to null when missing.
        if (map.containsKey("shop_id")) {
            bundle.putString("shop_id", map.get("shop_id"));
        }
        if (map.containsKey("dd_shop_id")) {
            bundle.putString("dd_shop_id", map.get("dd_shop_id"));
        }
        // For a query holding only shop_id, the bundle gets shop_id, then source_page,
        // source_content and shop_type set to null, plus entrancetype null, ntalkerType 1 and
        // page_id.
        bundle.putString("source_page", map.get("source_page"));
        bundle.putString("source_content", map.get("source_content"));
        bundle.putString("shop_type", map.get("shop_type"));
        if (map.containsKey("data")) {
            bundle.putString("data", map.get("data"));
        }
        bundle.putString("entrancetype", map.get("entrancetype"));
        if (map.containsKey("setting_id")) {
            bundle.putString("setting_id", map.get("setting_id"));
        }
        if (map.containsKey("user_name")) {
            bundle.putString("user_name", map.get("user_name"));
        }
        // Constant 1 regardless of query content.
        bundle.putInt("ntalkerType", 1);
        // Uses the pageId argument directly; any page_id in the query is ignored by this route.
        bundle.putInt("page_id", pageId);
        return bundle;
    }

    /**
     * Returns a constant true.
     */
    @Override
    public boolean requiresLogin() {
        return true;
    }
}
