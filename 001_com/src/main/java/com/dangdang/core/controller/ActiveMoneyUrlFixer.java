package com.dangdang.core.controller;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Rewrites the active_money:// scheme to activemoney://.
 */
public final class ActiveMoneyUrlFixer implements UrlResolver {

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final String resolveUrl(Context context, String url) {
        // If a Robust patch is installed for this method, the patch's result is returned and the
        // rewrite below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url}, this, patchRedirect, false, 23279, new Class[]{Context.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return TextUtils.isEmpty(url) ? url : (url.startsWith("active_money://") ? url.replace("active_money://", "activemoney://") : url);
    }

}
