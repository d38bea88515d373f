/*
 * Builds the Bundle for opening a shop chat from extraParams, a query string given at
 * construction, rather than from url. A stat event tagged with extraParams is logged first. When
 * extraParams is non-empty and contains "shop_id", four parsed values plus ntalkerType 1 are
 * added. Otherwise an empty Bundle is returned, so the unpatched path does not return null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ShopChatHandler extends BaseTransferAction {
    public static ChangeQuickRedirect redirect;
    final PagerTransferAction transferAction;
    final Context context;
    final String extraParams;

    ShopChatHandler(PagerTransferAction action, Context context, String action_url, Context paramActivity, String extraParams) {
        super(context, action_url);
        this.transferAction = action;
        this.context = paramActivity;
        this.extraParams = extraParams;
    }

    @Override
    public final Bundle buildBundle(String qs, String forwardUrl, int forwardFlag, String username) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{qs, forwardUrl, forwardFlag, username}, this, redirect, false, 28155, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        AppLogger.logEvent(this.context, forwardFlag, 6741, this.extraParams, username, 0, qs, forwardUrl);
        Bundle bundle = new Bundle();
        // The check is a substring test, not a key lookup, so it does not ensure that the parsed
        // map holds a shop_id entry.
        if (!(TextUtils.isEmpty(this.extraParams) || !this.extraParams.contains("shop_id"))) {
            Map<String, String> qparam = SchemeUrlUtils.parseParams(this.extraParams);
            bundle.putString("shop_id", qparam.get("shop_id"));
            bundle.putString("entrancetype", qparam.get("entrancetype"));
            bundle.putString("setting_id", qparam.get("setting_id"));
            bundle.putString("user_name", qparam.get("user_name"));
            // ntalkerType is added only on this path, so its presence shows that the shop fields
            // were filled.
            bundle.putInt("ntalkerType", 1);
        }
        return bundle;
    }

    @Override
    public final boolean isHandledLocally() {
        return true;
    }
}
