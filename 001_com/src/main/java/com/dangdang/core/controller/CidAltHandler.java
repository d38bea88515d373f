/*
 * Route that logs the navigation event and pulls a cid out of the url: the text between the first
 * and second '=' goes into a new Bundle under "cid". A url with no '=' gets no extras;
 * markIntentOnly is called and null returned.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CidAltHandler extends Route {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final PagerTransferAction transferAction;
    final String sourceKey;

    CidAltHandler(PagerTransferAction transferAction, Context sourceContext, String actionUri, Context context, String sourceKey) {
        super(sourceContext, actionUri);
        this.transferAction = transferAction;
        this.context = context;
        this.sourceKey = sourceKey;
    }

    @Override
    public final Bundle createExtras(String pageName, String pageCode, int actionType, String location) {
        // When a Robust patch loaded into changeQuickRedirect handles this method, its result is
        // returned before any logging or url parsing.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pageName, pageCode, Integer.valueOf(actionType), location}, this, changeQuickRedirect, false, 23671, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        DebugLog.logEventDetailed(this.context, actionType, 6883, this.sourceKey, location, 0, pageName, pageCode);
        // Example: "x?cid=42" splits into ["x?cid", "42"] and gives cid "42". "x?cid=" splits into
        // one element, because split drops trailing empty strings, so cid becomes the empty
        // string. "a=b=c" gives "b".
        if (this.url.contains("=")) {
            String[] actions = this.url.split("=");
            Bundle extras = new Bundle();
            if (actions.length < 2) {
                extras.putString("cid", "");
            } else {
                extras.putString("cid", actions[1]);
            }
            return extras;
        }
        markIntentOnly();
        return null;
    }
}
