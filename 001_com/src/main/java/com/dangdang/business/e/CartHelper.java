package com.dangdang.business.e;

import android.content.Context;
import android.os.Bundle;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CartHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void addToCart(Context context, String productId) {
        if (PatchProxy.proxy(new Object[]{context, productId}, null, changeQuickRedirect, true, 1163, new Class[]{Context.class, String.class}, void.class).isSupported) {
            return;
        }
        // 依次检查 1164、1166 号补丁入口,均未打补丁时才加入购物车
        if (!PatchProxy.proxy(new Object[]{context, productId, ""}, null, changeQuickRedirect, true, 1164, new Class[]{Context.class, String.class, String.class}, void.class).isSupported
                && !PatchProxy.proxy(new Object[]{context, productId, "", -1}, null, changeQuickRedirect, true, 1166, new Class[]{Context.class, String.class, String.class, int.class}, void.class).isSupported) {
            // The product id is put into the Bundle exactly as passed, with no check for null or
            // empty.
            Bundle bundle = new Bundle();
            bundle.putString("product_id", productId);
            bundle.putString("is_sku", "");
            UrlDispatcher.getInstance().route(context, "addcart://").putExtras(bundle).navigate();
        }
    }
}
