/*
 * Maps an already-parsed parameter map onto a list-page Bundle, renaming pid, type, orderby and
 * orderbytype. Parsing is left to BaseMapTransferAction, which receives the fixed code 6401 from
 * the constructor.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ProductListParamsAction extends BaseMapTransferAction {

    public static ChangeQuickRedirect changeQuickRedirect;
    final PagerTransferAction action;

    ProductListParamsAction(PagerTransferAction action, Context context, String url) {
        super(context, url, 6401);
        this.action = action;
    }

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 27994,
                new Class[]{Map.class}, Bundle.class);
        // A patch result from PatchProxy replaces the mapping below.
        if (proxyResult.isSupported) {
            return (Bundle) proxyResult.result;
        }
        Bundle listParams = new Bundle();
        // Each value is copied under its new key, for example orderby to order_by, and any key
        // missing from the map is stored as null.
        listParams.putString("spu_id", map.get("pid"));
        listParams.putString("type", map.get("type"));
        listParams.putString("order_by", map.get("orderby"));
        listParams.putString("order_by_type", map.get("orderbytype"));
        return listParams;

    }
}
