/*
 * Logs a shop click with the source url and returns the segment after the first '=' of the
 * inherited url as shop_id. When no value is found, because there is no '=' or because the segment
 * is empty, it calls markIntentOnly and returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ShopRoute extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final String sourceUrl;
    final PagerTransferAction transferAction;

    ShopRoute(PagerTransferAction pagerTransferAction, Context context, String actionName, Context context2, String sourceUrl) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
        this.context = context2;
        this.sourceUrl = sourceUrl;
    }

    @Override
    public final Bundle createExtras(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceText, nextActionText, Integer.valueOf(referPageId), nextShadowUrl}, this, patchRedirect, false, 23953, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return ((Bundle) proxy.result);
        }
        DebugLog.logEvent(this.context, referPageId, 9002, this.sourceUrl, nextShadowUrl, 0, sourceText);
        // For 'shop=123' and for 'shop=123=x' the id is '123'. 'shop=' yields one part because
        // trailing empty strings are dropped.
        String[] split = this.url.split("=");
        if (split.length < 2) {
            markIntentOnly();
            return null;
        }
        String shopId = split[1];
        // Reached when the segment between two '=' is empty, as in 'shop==x'.
        if (TextUtils.isEmpty(shopId)) {
            markIntentOnly();
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", shopId);
        return bundle;
    }
}
