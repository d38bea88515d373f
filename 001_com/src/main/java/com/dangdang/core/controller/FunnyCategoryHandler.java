package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class FunnyCategoryHandler extends BaseTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction outer;
    final String targetUrl;
    final Context context;

    FunnyCategoryHandler(PagerTransferAction outer, Context context, String url, String targetUrl, Context context2) {
        super(context, url);
        this.outer = outer;
        this.targetUrl = targetUrl;
        this.context = context2;
    }

    @Override
    public Bundle buildBundle(String source, String sourceExtra, int i, String extra) {
        Object[] args = {source, sourceExtra, Integer.valueOf(i), extra};
        // Robust hot-fix hook; when isSupported, the patch's Bundle is returned unchanged.
        PatchProxyResult proxy = PatchProxy.proxy(args, (Object) this, patchRedirect, false, 23874, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        } else if (!this.url.contains("//")) {
            // A url without "//" gets no extras; the action is only marked finished.
            markFinished();
            return null;
        } else {
            // Funny category links are handled as plain category links
            String replace = this.targetUrl.startsWith("funnycategory://") ? this.targetUrl.replace("funnycategory://", "category://") : this.targetUrl;
            DebugLog.logEventDetailed(this.context, i, 4700, replace, extra, 0, source, sourceExtra);
            Map<String, String> parseParams = UrlUtils.parseParams(replace);
            if (parseParams != null) {
                // Set after parsing, so it overrides any action parameter in the link.
                parseParams.put("action", "list_category");
                Bundle bundle = new Bundle();
                StringBuilder sb = new StringBuilder(128);
                for (Map.Entry<String, String> next : parseParams.entrySet()) {
                    // att[] entries go into att_key through buildAttributeKey, each followed by
                    // '&', and are still copied into the Bundle.
                    if (next.getKey().contains("att[]")) {
                        sb.append(UrlUtils.buildAttributeKey(next.getKey(), next.getValue()));
                        sb.append("&");
                    }
                    bundle.putString(next.getKey(), next.getValue());
                }
                // Always stored, empty when no att[] parameter exists.
                bundle.putString("att_key", sb.toString());
                return bundle;
            }
            // An unparseable link yields null after the event was logged, without calling
            // markFinished.
            return null;
        }
    }
}
