/*
 * Builds shop-settings extras from the query string given to the constructor, after logging the
 * click. Unless the patch proxy returns first, it returns a Bundle that is never null. That Bundle
 * is empty when the query string is empty or lacks 'shop_id'. Otherwise it holds four parsed
 * values and an ntalkerType of 1.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ShopSettingsRoute extends Route {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final String queryString;
    final PagerTransferAction transferAction;

    ShopSettingsRoute(PagerTransferAction pagerTransferAction, Context context, String actionName, Context context2, String queryString) {
        super(context, actionName);
        this.transferAction = pagerTransferAction;
        this.context = context2;
        this.queryString = queryString;
    }

    @Override
    public final Bundle createExtras(String sourceText, String nextActionText, int referPageId, String nextShadowUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sourceText, nextActionText, Integer.valueOf(referPageId), nextShadowUrl}, this, patchRedirect, false, 23957, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        DebugLog.logEventDetailed(this.context, referPageId, 6741, this.queryString, nextShadowUrl, 0, sourceText, nextActionText);
        Bundle data = new Bundle();
        // The check is a substring match on 'shop_id'. Values are then read by exact key from the
        // parsed map, and any key that is absent is stored as null.
        if (!TextUtils.isEmpty(this.queryString) && this.queryString.contains("shop_id")) {
            Map<String, String> params = UrlUtils.parseParams(this.queryString);
            data.putString("shop_id", params.get("shop_id"));
            data.putString("entrancetype", params.get("entrancetype"));
            data.putString("setting_id", params.get("setting_id"));
            data.putString("user_name", params.get("user_name"));
            // ntalkerType is set only on this branch; the other branch returns a Bundle with no
            // keys.
            data.putInt("ntalkerType", 1);
        }
        return data;
    }

    @Override
    public final boolean requiresLogin() {
        return true;
    }
}
