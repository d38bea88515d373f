/*
 * Maps three link parameters to Bundle keys: "id" to "shopId", "isddshop" to "isDDShop" and
 * "keyword" to "keyWord". It uses the two-argument BaseMapTransferAction constructor.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ShopTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    ShopTransferAction(PagerTransferAction pagerTransferAction, Context context, String str) {
        super(context, str);
        this.action = pagerTransferAction;
    }

    @Override // com.dangdang.core.controller.BaseMapTransferAction
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        // A supported patch returns its own Bundle, and none of the three puts below run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 28097, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shopId", map.get("id"));
        // putString keeps the raw text, for example "1", rather than converting it to a boolean.
        bundle.putString("isDDShop", map.get("isddshop"));
        bundle.putString("keyWord", map.get("keyword"));
        return bundle;
    }
}
