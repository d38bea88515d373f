/*
 * Copies order_id from a parsed link map into a Bundle under the same name. The value 7208 goes to
 * the base constructor, and buildBundleFromMap only converts the map it is given.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class OrderIdTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    OrderIdTransferAction(PagerTransferAction activity, Context context, String url) {
        super(context, url, 7208);
        this.action = activity;
    }

    final PagerTransferAction action;

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        // A supported Robust redirect returns its Bundle before any mapping.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 28077,
                new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        Bundle bundle = new Bundle();
        // The link key is already order_id here, so unlike OrderDetailTransferAction no rename
        // happens.
        bundle.putString("order_id", map.get("order_id"));
        return bundle;
    }
}
