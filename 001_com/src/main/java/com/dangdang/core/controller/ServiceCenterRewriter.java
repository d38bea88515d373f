package com.dangdang.core.controller;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Adds "&im_ab=1" to service-center URLs; str must not be null.
 */
public final class ServiceCenterRewriter implements UrlResolver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String resolveUrl(Context context, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, this, changeQuickRedirect, false, 23987, new Class[]{Context.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return str.startsWith("servicecenter://") ? str + "&im_ab=1" : str;
    }
}
