package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CouponUrlRewriter implements UrlResolver
{
    @Override
    public final String resolveUrl(Context context, String url)
    {
        // When a patch in patchRedirect reports isSupported, its result is returned and the code
        // below is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { context, url }, this, patchRedirect, false, 27550, new Class[] { Context.class, String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        boolean couponFlag = KvStore.getInstance().getBoolean("new_discount_coupon");
        if (couponFlag){
            // The emptiness check only runs inside the flag branch. With the flag off, a null link
            // is returned without being inspected.
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            if (url.startsWith("coupon://"))
            {
                url = url.replace("coupon://", "discountcoupon://");
            }
        }

        return url;
    }

    public CouponUrlRewriter()
    {
    }

    public static ChangeQuickRedirect patchRedirect;
}
