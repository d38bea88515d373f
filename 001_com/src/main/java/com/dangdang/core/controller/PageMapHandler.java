/*
 * Builds extras for a page map link. It logs targetUrl with the event details, then copies page_id
 * and map_id from the parsed targetUrl into a Bundle.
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

public final class PageMapHandler extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction outer;
    final Context context;
    final String targetUrl;

    PageMapHandler(PagerTransferAction outer, Context context, String url, Context context2, String targetUrl) {
        super(context, url);
        this.outer = outer;
        this.context = context2;
        this.targetUrl = targetUrl;
    }

    @Override
    public Bundle createExtras(String source, String sourceExtra, int i, String extra) {
        Object[] args = {source, sourceExtra, Integer.valueOf(i), extra};
        // Robust hot-fix hook; when a patch supports the call, its result is returned.
        PatchProxyResult proxy = PatchProxy.proxy(args, this, patchRedirect, false, 23885, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        DebugLog.logEventDetailed(this.context, i, 7408, this.targetUrl, extra, 0, source, sourceExtra);
        Map<String, String> parseParams = UrlUtils.parseParams(this.targetUrl);
        // Both values are read even when absent, and the Bundle then keeps the keys with null
        // values.
        String pageId = parseParams.get("page_id");
        String mapId = parseParams.get("map_id");
        Bundle bundle = new Bundle();
        bundle.putString("page_id", pageId);
        bundle.putString("map_id", mapId);
        return bundle;
    }
}
