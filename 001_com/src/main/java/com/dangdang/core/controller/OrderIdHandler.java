/*
 * Moves the order_id map entry into a Bundle under the key "OID". The map reaches
 * buildBundleFromMap non-null, and an absent entry is stored as null.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class OrderIdHandler extends BaseMapTransferAction {
    public static ChangeQuickRedirect redirect;
    final PagerTransferAction transferAction;

    OrderIdHandler(PagerTransferAction action, Context context, String action_url) {
        // Unlike the other map handlers here, this constructor uses the four-argument base form,
        // with true as its last argument.
        super(context, action_url, 4010, true);
        this.transferAction = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, redirect, false, 28154, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("OID", map.get("order_id"));
        return bundle;
    }
}
