/*
 * Takes the part of Route's url after the first "=" as "OID". Only the second split piece is used,
 * so anything after a further "=" is dropped. Without that piece, it calls markIntentOnly and
 * returns null. It answers true for requiresLogin, and PatchProxy is consulted before any of this.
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
public final class OidSplitAction extends Route {
    public static ChangeQuickRedirect redirector;
    final PagerTransferAction transferAction;

    /**
     * Only the url given to Route matters to this route; no query or logging context is kept.
     */
    OidSplitAction(PagerTransferAction view, Context target, String source) {
        super(target, source);
        this.transferAction = view;
    }

    @Override
    public Bundle createExtras(String url, String context, int source, String target) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url, context, source, target}, this, redirector, false, 23867, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        Bundle extras = null;
        // For "oid=123", this gives ["oid","123"] and OID "123". A url with no "=", or ending in
        // one, yields a single piece.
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
