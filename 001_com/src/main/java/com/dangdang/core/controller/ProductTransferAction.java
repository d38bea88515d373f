/*
 * Maps the "pid" parameter of a link to the "productId" key of a new Bundle. The constructor
 * passes 7165 as the third BaseMapTransferAction constructor argument.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ProductTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect patchRedirect;
    final PagerTransferAction action;

    ProductTransferAction(PagerTransferAction pagerTransferAction, Context context, String str) {
        super(context, str, 7165);
        this.action = pagerTransferAction;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 28104, new Class[]{Map.class}, Bundle.class);
        if (proxy.isSupported) {
            return (Bundle) proxy.result;
        }
        Bundle bundle = new Bundle();
        // Example: {pid=123} gives {productId="123"}. Every other parameter in the map is dropped.
        bundle.putString("productId", map.get("pid"));
        return bundle;
    }
}
