package com.dangdang.core.controller;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 联系客服，参数拼接im_ab=1
 */
public final class ServiceCenterRedirect implements UrlResolver {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final String resolveUrl(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, this, quickRedirect, false, 28226, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return url.startsWith("servicecenter://") ? url + "&im_ab=1" : url;
    }
}
