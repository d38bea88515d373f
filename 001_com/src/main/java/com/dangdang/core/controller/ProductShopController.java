/*
 * Copies product_id and shop_id from the query of actionUrl into extras under the same names, for
 * a route that requires login. A Robust patch through redirect may take over createExtras. No
 * logging is done. A null parse gives null extras.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public final class ProductShopController extends Route {

    /**
     * Robust hook consulted first in createExtras.
     */
    public static ChangeQuickRedirect redirect;

    final PagerTransferAction action;

    final String actionUrl;

    ProductShopController(PagerTransferAction action, Context context, String url, String actionUrl) {
        super(context, url);
        this.action = action;
        this.actionUrl = actionUrl;
    }

    @Override
    public final boolean requiresLogin() {
        // Login is required before this route runs.
        return true;
    }

    @Override
    public final Bundle createExtras(String fromPage, String fromId, int logLevel, String logTag) {
        Class<?>[] paramTypes = {String.class, String.class, int.class, String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{fromPage, fromId, logLevel, logTag}, this, redirect, false, 23887,
                paramTypes, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // The result must be a HashMap for the casts below to succeed.
        Object map = UrlUtils.parseParams(actionUrl);
        if (map != null) {
            Bundle bundle = new Bundle();
            // Names pass through unchanged, e.g. ?product_id=3 gives product_id "3" and a null
            // shop_id.
            bundle.putString("product_id", (String) ((HashMap) map).get("product_id"));
            bundle.putString("shop_id", (String) ((HashMap) map).get("shop_id"));
            return bundle;
        }
        return null;
    }
}
