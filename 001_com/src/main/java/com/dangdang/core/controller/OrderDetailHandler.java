/*
 * Builds order detail extras. After the hot-fix hook and a '//' check on the route url, it logs
 * the event with an empty url string. It then copies order_id from targetUrl's parameters into a
 * Bundle.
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

public final class OrderDetailHandler extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction outer;
    final Context context;
    final String targetUrl;

    OrderDetailHandler(PagerTransferAction outer, Context context, String url, Context context2, String targetUrl) {
        super(context, url);
        this.outer = outer;
        this.context = context2;
        this.targetUrl = targetUrl;
    }

    @Override
    public Bundle createExtras(String source, String sourceExtra, int i, String extra) {
        Object[] args = {source, sourceExtra, Integer.valueOf(i), extra};
        // Robust hot-fix hook; a supporting patch's Bundle is returned directly.
        PatchProxyResult proxy = PatchProxy.proxy(args, this, patchRedirect, false, 23875, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        } else if (!this.url.contains("//")) {
            markIntentOnly();
            return null;
        } else {
            // The url argument is empty here, while extra, source and sourceExtra are still
            // passed.
            DebugLog.logEventDetailed(this.context, i, 7208, "", extra, 0, source, sourceExtra);
            Map<String, String> parseParams = UrlUtils.parseParams(this.targetUrl);
            // A null parse returns null without the intent-only mark; a missing order_id is stored
            // as a null value.
            if (parseParams != null) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", parseParams.get("order_id"));
                return bundle;
            }
            return null;
        }
    }
}
