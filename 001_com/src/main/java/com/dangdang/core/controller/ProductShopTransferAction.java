/*
 * Copies product_id and shop_id from a parsed link map into a Bundle under the same names. The
 * base constructor receives (byte) 0, where the sibling map actions pass an int or nothing.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public final class ProductShopTransferAction extends BaseMapTransferAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    ProductShopTransferAction(PagerTransferAction activity, Context context, String url) {
        super(context, url, (byte) 0);
        this.action = activity;
    }

    final PagerTransferAction action;

    @Override
    public final Bundle buildBundleFromMap(@NonNull Map<String, String> map) {
        // A supported Robust redirect supplies the Bundle instead of the map copy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 28083,
                new Class[]{Map.class}, Bundle.class);
        if (result.isSupported) {
            return (Bundle) result.result;
        }

        Bundle bundle = new Bundle();
        // A missing parameter still writes its key, with a null value.
        bundle.putString("product_id", map.get("product_id"));
        bundle.putString("shop_id", map.get("shop_id"));
        return bundle;
    }
}
