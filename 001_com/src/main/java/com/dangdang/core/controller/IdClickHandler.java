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
 * Logs the target url but reads its parameters from the route url. It has no "//" check, and a
 * null parse returns null without marking intent-only.
 */
public final class IdClickHandler extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction outer;
    final Context context;
    final String targetUrl;

    IdClickHandler(PagerTransferAction outer, Context context, String url, Context context2, String targetUrl) {
        super(context, url);
        this.outer = outer;
        this.context = context2;
        this.targetUrl = targetUrl;
    }

    @Override
    public Bundle createExtras(String source, String sourceExtra, int i, String extra) {
        Object[] args = {source, sourceExtra, Integer.valueOf(i), extra};
        PatchProxyResult proxy = PatchProxy.proxy(args, (Object) this, patchRedirect, false, 23877, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        DebugLog.logEventDetailed(this.context, i, 7151, this.targetUrl, extra, 0, source, sourceExtra);
        Map<String, String> parseParams = UrlUtils.parseParams(this.url);
        if (parseParams != null) {
            String id = parseParams.get("id");
            String clickFrom = parseParams.get("click_from");
            Bundle bundle = new Bundle();
            // Both values are copied as found, with no presence check.
            bundle.putString("id", id);
            bundle.putString("click_from", clickFrom);
            return bundle;
        }
        return null;
    }
}
