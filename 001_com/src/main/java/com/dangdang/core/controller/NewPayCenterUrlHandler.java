/*
 * Holds a static read of the "FLAG_IS_NEW_PAY_CENTER" flag in KvStore and a resolveUrl that
 * returns every link unchanged.
 */
package com.dangdang.core.controller;

import android.content.Context;

import com.dangdang.core.utils.KvStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class NewPayCenterUrlHandler implements UrlResolver {

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * The method is static, so PatchProxy gets a null instance and the static marker; context is
     * only passed on to PatchProxy.
     */
    public static boolean isNewPayCenterEnabled(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 23296, new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        return KvStore.getInstance().getBoolean("FLAG_IS_NEW_PAY_CENTER");
    }

    @Override

    public final String resolveUrl(Context context, String url) {

        // Unlike the other resolvers there is no PatchProxy hook; the input, null included, is
        // returned as is.
        return url;
    }
}
