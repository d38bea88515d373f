package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CashCouponUrlRewriter implements UrlResolver {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final String resolveUrl(Context context, String url) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, url}, this, changeQuickRedirect, false, 27535, new Class[]{Context.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The switch defaults to false, so with no stored value nothing is rewritten.
        if (!KvStore.getInstance().getBoolean("cash_coupon_native", false)) {
            return url;
        }
        // Null or empty input is returned as is, before startsWith is called on it.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        if (!url.startsWith("purchasecoupon://")) {
            return url;
        }
        return url.replace("purchasecoupon://", "cashbuycoupon://");
    }
}
