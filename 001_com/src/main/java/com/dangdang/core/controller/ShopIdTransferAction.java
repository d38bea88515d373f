/*
 * Supplies the shop id for a route. createExtras takes the text after the first '=' in the
 * inherited url and returns it under "shop_id". When no usable id is found, it calls
 * markIntentOnly and returns null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Passes the shop id taken from the link after '='.
 */
public final class ShopIdTransferAction extends Route {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;

    /**
     * Unlike the other actions, this one passes a single context and url straight to the
     * superclass and keeps no context of its own.
     */
    ShopIdTransferAction(PagerTransferAction action, Context context, String url) {
        super(context, url);
        this.action = action;
    }

    @Override
    public final Bundle createExtras(String mainPageId, String fromPageId, int tabIndex, String action) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mainPageId, fromPageId, tabIndex, action}, this, changeQuickRedirect, false, 23654, new Class[]{String.class, String.class, Integer.TYPE, String.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        String[] arr = url.split("=");
        if (arr.length < 2) {
            markIntentOnly();
            return null;
        }

        String shopId = arr[1];

        if (!TextUtils.isEmpty(shopId)) {
            Bundle bundle = new Bundle();
            bundle.putString("shop_id", shopId);

            return bundle;
        } else {
            markIntentOnly();
        }

        return null;
    }
}
