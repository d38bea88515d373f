package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CheckoutUrlRewriter implements UrlResolver
{
    @Override
    public final String resolveUrl(Context context, String url)
    {
        // A patch installed through patchRedirect can take over the whole method. When it reports
        // isSupported, its result is returned and nothing below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { context, url }, this, patchRedirect, false, 27549, new Class[] { Context.class, String.class }, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The flag is read with true passed as its default argument. Only while it holds is an
        // empty or null link returned early and the scheme swapped.
        boolean checkFlag = KvStore.getInstance().getBoolean("FLAG_IS_NEW_CHECKOUT_", true);
        if (checkFlag){
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            if (url.startsWith("mcheckout://"))
            {
                url = url.replace("mcheckout://", "newmcheckout://");
            }
        }

        return url;
    }

    public CheckoutUrlRewriter()
    {
    }

    public static ChangeQuickRedirect patchRedirect;
}
