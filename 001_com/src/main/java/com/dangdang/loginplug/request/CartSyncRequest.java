/*
 * Calls the cart sync endpoint with action=cart_sync added to the caller's parameters; the reply
 * goes straight to the base handler and sets no fields of its own.
 */
package com.dangdang.loginplug.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

/**
 * TODO<cart_sync 购物车同步请求>
 *
 */

public final class CartSyncRequest extends ApiRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CartSyncRequest(Context context) {
        super(context);
    }

    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 36431, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // action is put before super.request, so it is already in the map when the base request
        // receives it; any action entry the caller had is overwritten.
        params.put("action", "cart_sync");
        super.request(params);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 36432, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        super.hanler(jsonObject);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        return "/shoppingcart/mobile/cart_sync?";
    }
}
