/*
 * Builds the add-to-wishlist call. request puts the action name and the product id into the shared
 * parameter map, then hands the map to ApiRequest.request.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class AddWishlistRequest2 extends ApiRequest {
    public static ChangeQuickRedirect redirect;
    public String productId = "";

    public AddWishlistRequest2(Context context, String productId) {
        super(context);
        this.productId = productId;
    }

    @Override
    public final void request(Map<String, String> params) {
        // When the PatchProxy dispatch reports the call as handled, the method returns before
        // touching params.
        if (PatchProxy.proxy(new Object[]{params}, this, redirect, false, 31932, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "add_wishlist");
        params.put("product_id", this.productId);
        super.request(params);
    }
}
