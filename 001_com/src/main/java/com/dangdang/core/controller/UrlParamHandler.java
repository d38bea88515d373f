/*
 * Route that forwards everything after the url's first '=' in a new Bundle under the key "url". It
 * does no logging and keeps no context beyond what it passes to Route.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class UrlParamHandler extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction transferAction;

    UrlParamHandler(PagerTransferAction transferAction, Context sourceContext, String actionUri) {
        super(sourceContext, actionUri);
        this.transferAction = transferAction;
    }

    @Override
    public final Bundle createExtras(String pageName, String pageCode, int actionType, String location) {
        Bundle bundle = null;
        // When a Robust patch loaded into changeQuickRedirect handles this method, the patch's
        // result is returned and the url is not split.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageName, pageCode, Integer.valueOf(actionType), location}, this, changeQuickRedirect, false, 23668, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        // Everything after the first '=' is kept, so "a?url=b?c=1" gives "b?c=1".
        // "a?url=" leaves nothing after the '=', so markIntentOnly is called and null returned.
        String[] actions = this.url.split("=", 2);
        // The limit of 2 keeps later '=' characters inside the forwarded value, which a plain
        // split would cut apart.
        if (actions.length < 2 || actions[1].isEmpty()) {
            markIntentOnly();
        } else {
            bundle = new Bundle();
            bundle.putString("url", actions[1]);
        }
        return bundle;
    }
}
