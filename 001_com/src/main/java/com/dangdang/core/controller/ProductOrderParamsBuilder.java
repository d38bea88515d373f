/*
 * Copies product_id, order_id, shop_id and main_product_id from the parsed map into extras under
 * the same names.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ProductOrderParamsBuilder extends BaseMapTransferAction {
    final PagerTransferAction pagerAction;

    ProductOrderParamsBuilder(PagerTransferAction pagerAction, Context context, String url) {
        // The third argument is passed as a byte 0 rather than as a numeric id like the one most
        // sibling builders pass.
        super(context, url, (byte) 0);
        this.pagerAction = pagerAction;
    }

    public static ChangeQuickRedirect redirect;

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, redirect, false, 28060, new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }
        // There are no fallback names here, unlike OrderInfoAction: pid or orderid in the map are
        // not read, and each missing key gives a null extra.
        Bundle extras = new Bundle();
        extras.putString("product_id", params.get("product_id"));
        extras.putString("order_id", params.get("order_id"));
        extras.putString("shop_id", params.get("shop_id"));
        extras.putString("main_product_id", params.get("main_product_id"));
        return extras;
    }
}
