/*
 * Builds a request for a shop's coupon popup, sending controller "shop", action coupon-popup and
 * the shop id to a fixed path. Nothing is parsed from the response here, so handling rests with
 * the base class.
 */
package com.dangdang.buy2.shop.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class CouponPopupRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private String shopId;

    public CouponPopupRequest(Context context, String shopId) {
        super(context);
        this.shopId = shopId;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 23427, new Class[]{Map.class}, Void.TYPE).isSupported) {
            map.put("c", "shop");
            map.put("a", "coupon-popup");
            map.put("ddshop_id", this.shopId);
            // The base parameters go in last, so on a key clash they win.
            super.request(map);
        }
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/mapi7/shop/index.php?";
    }
}
