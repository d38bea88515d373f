package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Replaces "express://" with "expressnew://" when the "express_detail_ab" switch is on.
 */
public final class ExpressUrlResolver implements UrlResolver {

    /**
     * Robust hook; a patch here bypasses both the switch check and the rewrite.
     */
    public static ChangeQuickRedirect redirect;

    @Override
    public final String resolveUrl(Context context, String url) {
        Class<?>[] paramTypes = {Context.class, String.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{context, url}, this, redirect, false, 23290,
                paramTypes, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // Switch off: return unchanged
        if (!KvStore.getInstance().getBoolean("express_detail_ab")) {
            return url;
        }

        // Empty or null input is returned as is before any string call could fail on it.
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        // Replace express:// with expressnew://
        if (url.startsWith("express://")) {
            return url.replace("express://", "expressnew://");
        }

        return url;
    }
}
