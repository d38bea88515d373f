/*
 * Copies the tuanid parameter of the route url into a Bundle under the key tuanId. It logs
 * nothing, and it marks the route intent-only when the url cannot be parsed.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class TuanHandler extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction outer;

    TuanHandler(PagerTransferAction outer, Context context, String url) {
        super(context, url);
        this.outer = outer;
    }

    @Override
    public Bundle createExtras(String source, String sourceExtra, int i, String extra) {
        Object[] args = {source, sourceExtra, Integer.valueOf(i), extra};
        // Robust hot-fix hook; a supporting patch's Bundle is returned directly.
        PatchProxyResult proxy = PatchProxy.proxy(args, this, patchRedirect, false, 23879, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        Map<String, String> parseParams = UrlUtils.parseParams(this.url);
        // Unparseable url: the route is marked intent-only and gives no extras.
        if (parseParams == null) {
            markIntentOnly();
            return null;
        }
        // The key changes case: tuanid is read from the link and stored as tuanId, so readers of
        // the Bundle must use tuanId.
        bundle.putString("tuanId", parseParams.get("tuanid"));
        return bundle;
    }
}
