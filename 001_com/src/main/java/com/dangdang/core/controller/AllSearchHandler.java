/*
 * Turns a search link into extras for an all_search action. The '//' check reads the url passed to
 * the superclass, while parameters are parsed from targetUrl, the fourth constructor argument.
 * Every parsed parameter is copied into the Bundle, and att[] parameters are also gathered into
 * one att_key string. Unlike the Route-based handlers, it reports the page event through
 * reportPageEvent from TrackedAction.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class AllSearchHandler extends PagerTransferAction.TrackedAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction outer;
    final String targetUrl;

    AllSearchHandler(PagerTransferAction outer, Context context, String url, String url2) {
        // Qualified superclass call: TrackedAction is an inner class of PagerTransferAction, so it
        // needs the enclosing instance outer.
        outer.super(context, url);
        this.outer = outer;
        this.targetUrl = url2;
    }

    @Override
    public Bundle createExtras(String source, String sourceExtra, int i, String extra) {
        Object[] args = {source, sourceExtra, Integer.valueOf(i), extra};
        // Robust hot-fix hook; a supporting patch supplies the Bundle and the rest is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(args, (Object) this, patchRedirect, false, 23872, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        } else if (!this.url.contains("//")) {
            markIntentOnly();
            return null;
        } else {
            reportPageEvent(source, i, extra);
            Map<String, String> parseParams = UrlUtils.parseParams(this.targetUrl);
            if (parseParams != null) {
                // Set after parsing, so it overrides any action parameter already in the link.
                parseParams.put("action", "all_search");
                Bundle bundle = new Bundle();
                StringBuilder sb = new StringBuilder(128);
                for (Map.Entry<String, String> next : parseParams.entrySet()) {
                    // Each att[] entry adds buildAttributeKey(key, value) plus '&' to att_key; for
                    // example, two such entries give 'k1&k2&'. The entry is still copied into the
                    // Bundle below.
                    if (next.getKey().contains("att[]")) {
                        sb.append(UrlUtils.buildAttributeKey(next.getKey(), next.getValue()));
                        sb.append("&");
                    }
                    bundle.putString(next.getKey(), next.getValue());
                }
                // Always written, as an empty string when the link has no att[] parameter.
                bundle.putString("att_key", sb.toString());
                return bundle;
            }
            // Unparseable targetUrl gives null after the event was reported, with no intent-only
            // mark.
            return null;
        }
    }
}
