/*
 * Rewrites feedback links to the torretra scheme and appends page=feedback; empty, null or other
 * urls come back unchanged.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FeedbackUrlResolver implements UrlResolver {
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final String resolveUrl(Context context, String url) {
        Object[] objArr = { context, url };
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, patchRedirect, false, 27541, new Class[] {
            Context.class, String.class
        }, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        KvStore.getInstance().getBoolean("is_flutter_feedback");
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.startsWith("feedback://")) {
            return url.replace("feedback://", "torretra://") + (url.equals("feedback://") ? "" : "&") + "page=feedback";
        }
        return url;
    }
}
