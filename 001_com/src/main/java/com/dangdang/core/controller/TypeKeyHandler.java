/*
 * Builds extras from the text after the first '=' in the route url and stores it as key, along
 * with fixed values type=1 and isRead=1. Without such text the route is marked intent-only and
 * returns null. It always answers true to requiresLogin.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TypeKeyHandler extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction outer;

    TypeKeyHandler(PagerTransferAction outer, Context context, String url) {
        super(context, url);
        this.outer = outer;
    }

    @Override
    public Bundle createExtras(String source, String sourceExtra, int i, String extra) {
        Object[] args = {source, sourceExtra, Integer.valueOf(i), extra};
        // Robust hot-fix hook; when isSupported, the patch's result is returned.
        PatchProxyResult proxy = PatchProxy.proxy(args, this, patchRedirect, false, 23886, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle result = null;
        String[] split = this.url.split("=");
        if (split.length < 2) {
            markIntentOnly();
        } else {
            Bundle bundle = new Bundle();
            String key = split[1];
            bundle.putString("type", "1");
            bundle.putString("key", key);
            bundle.putString("isRead", "1");
            result = bundle;
        }
        return result;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }
}
