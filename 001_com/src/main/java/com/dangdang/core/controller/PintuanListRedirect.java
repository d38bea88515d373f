package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 重定向拼团列表指向拼团首页
 */
public final class PintuanListRedirect implements UrlResolver {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public final String resolveUrl(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, this, quickRedirect, false, 28221, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (!KvStore.getInstance().getBoolean("FLAG_IS_NEW_PINTUAN_")) {
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        if (url.startsWith("pintuanlist://")) {
            url = url.replace("pintuanlist://", "groupbuyhome://");
        }
        return url;
    }
}
