/*
 * Leaves links unchanged in resolveUrl. It also exposes a static check of the
 * FLAG_IS_NEW_PAY_CENTER flag for code deciding which pay center to use.
 */
package com.dangdang.core.controller;

import android.content.Context;

import com.dangdang.core.util.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class PayCenterUrlRewriter implements UrlResolver
{
    @Override
    public final String resolveUrl(Context context, String url)
    {
        // Returns the link as given; this method has no patch hook.
        return url;
    }

    /**
     * 是否使用新版支付中心
     */
    public static boolean isNewPayCenter(Context context)
    {
        // Static form of the patch hook: there is no instance, so null is passed in its place, and
        // a supported patch supplies the boolean answer.
        PatchProxyResult result = PatchProxy.proxy(new Object[] { context }, null, patchRedirect, true, 27553, new Class[] { Context.class }, boolean.class);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean checkFlag = KvStore.getInstance().getBoolean("FLAG_IS_NEW_PAY_CENTER");
        return checkFlag;
    }


    public PayCenterUrlRewriter()
    {
    }

    public static ChangeQuickRedirect patchRedirect;
}
