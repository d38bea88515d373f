package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.utils.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class OrderDetailUrlHandler implements UrlResolver {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override

    public final String resolveUrl(Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 23300, new Class[]{Context.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // The flag is checked first, so with the flag off a null url is returned without being
        // inspected.
        if (!KvStore.getInstance().getBoolean("order_detail_ab")) {
            return url;
        }
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (url.startsWith("order://")) {
            return url.replace("order://", "orderdetailnewly://");
        }
        return url;
    }
}
