package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NewPintuanRewriter implements UrlResolver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String resolveUrl(Context context, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, str}, this, changeQuickRedirect, false, 23984, new Class[]{Context.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (!KvStore.getInstance().getBoolean("FLAG_IS_NEW_PINTUAN_") || TextUtils.isEmpty(str)) {
            return str;
        }
        if (str.startsWith("pintuanlist://")) {
            return str.replace("pintuanlist://", "groupbuyhome://");
        }
        return str;
    }
}
