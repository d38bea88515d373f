/*
 * Logs event 7005 with the raw encoded parameters, then parses those parameters and copies any of
 * five product fields that are present into a Bundle. It returns null when parsing yields no map.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLDecoder;
import java.util.Map;

public final class ProductInfoAction extends BaseTransferAction {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;
    final Context context;
    /**
     * The raw parameter string. It is both logged as is and parsed.
     */
    final String encodedParams;

    ProductInfoAction(PagerTransferAction action, Context context, String url, Context hostContext,
                      String encodedParams) {
        super(context, url);
        this.action = action;
        this.context = hostContext;
        this.encodedParams = encodedParams;
    }

    @Override
    public final Bundle buildBundle(String category, String label, int requestCode, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{category, label, requestCode, source}, this,
                changeQuickRedirect, false, 27995,
                new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Logging runs before parsing, so the event is recorded even when the method then returns
        // null.
        AppLogger.logEvent(this.context, requestCode, 7005, this.encodedParams, source, 0, category, label);
        // 先把 % 转义，解码后 % 保持原样
        Map<String, String> parseParams = SchemeUrlUtils.parseParams(URLDecoder.decode(this.encodedParams.replaceAll("%", "%25")));
        // A null map means nothing to launch, and null is returned instead of an empty Bundle.
        if (parseParams == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        // Each key is copied only when present, so an absent field is missing from the Bundle
        // rather than stored as null.
        if (parseParams.containsKey("pid")) {
            bundle.putString("productId", parseParams.get("pid"));
        }
        if (parseParams.containsKey("productname")) {
            bundle.putString("productName", parseParams.get("productname"));
        }
        if (parseParams.containsKey("productimage")) {
            bundle.putString("productUrl", parseParams.get("productimage"));
        }
        if (parseParams.containsKey("bargainprice")) {
            bundle.putString("productPrice", parseParams.get("bargainprice"));
        }
        if (parseParams.containsKey("source")) {
            bundle.putString("source", parseParams.get("source"));
        }
        return bundle;
    }
}
