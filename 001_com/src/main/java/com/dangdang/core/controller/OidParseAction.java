/*
 * Derives extras from the url held by Route rather than from a parsed query. The url is split on
 * "=", and the second piece is passed on as "OID". When there is no such piece, markIntentOnly is
 * called and null is returned. It answers true for requiresLogin. PatchProxy may replace the whole
 * computation.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Passes the value after "=" in the url on as "OID".
 */
public final class OidParseAction extends Route {
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;

    OidParseAction(PagerTransferAction view, Context target, String source) {
        super(target, source);
        this.transferAction = view;
    }

    @Override
    public Bundle createExtras(String url, String context, int key, String oid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, context, key, oid}, this, redirector, false, 23857, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        Bundle extras = null;
        // String.split drops trailing empty strings. So "a=b=c" gives ["a","b","c"] and OID "b",
        // while "x=" gives ["x"] and takes the markIntentOnly path.
        String[] ary = this.url.split("=");
        if (ary.length < 2) {
            markIntentOnly();
        } else {
            extras = new Bundle();
            extras.putString("OID", ary[1]);
        }
        return extras;
    }

    /**
     * Returns a constant true.
     */
    @Override
    public boolean requiresLogin() {
        return true;
    }
}
