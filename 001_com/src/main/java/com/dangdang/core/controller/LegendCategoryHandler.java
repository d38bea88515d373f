package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class LegendCategoryHandler extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction outer;
    final String targetUrl;
    final Context context;

    LegendCategoryHandler(PagerTransferAction outer, Context context, String url, String targetUrl, Context context2) {
        super(context, url);
        this.outer = outer;
        this.targetUrl = targetUrl;
        this.context = context2;
    }

    @Override
    public Bundle createExtras(String source, String sourceExtra, int i, String extra) {
        Object[] args = {source, sourceExtra, Integer.valueOf(i), extra};
        // Robust hot-fix hook; a supporting patch short-circuits the method.
        PatchProxyResult proxy = PatchProxy.proxy(args, (Object) this, patchRedirect, false, 23871, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        } else if (!this.url.contains("//")) {
            markIntentOnly();
            return null;
        } else {
            // Legend category links are handled as plain category links
            String replace = this.targetUrl.startsWith("legendcategory://") ? this.targetUrl.replace("legendcategory://", "category://") : this.targetUrl;
            DebugLog.logEventDetailed(this.context, i, 4700, replace, extra, 0, source, sourceExtra);
            Map<String, String> parseParams = UrlUtils.parseParams(replace);
            if (parseParams != null) {
                // Set after parsing, so it overrides any action parameter in the link.
                parseParams.put("action", "list_category");
                Bundle bundle = new Bundle();
                StringBuilder sb = new StringBuilder(128);
                for (Map.Entry<String, String> next : parseParams.entrySet()) {
                    // An entry with key k and value v adds 'k=v&' to att_key verbatim, without
                    // buildAttributeKey, and is kept out of the Bundle.
                    if (next.getKey().contains("att[]")) {
                        sb.append(next.getKey());
                        sb.append("=");
                        sb.append(next.getValue());
                        sb.append("&");
                    } else {
                        bundle.putString(next.getKey(), next.getValue());
                    }
                }
                // att_key is left out entirely, not stored empty, when no att[] entry exists.
                if (sb.length() > 0) {
                    bundle.putString("att_key", sb.toString());
                }
                return bundle;
            }
            // An unparseable targetUrl gives null, after logging and without the intent-only mark.
            return null;
        }
    }
}
