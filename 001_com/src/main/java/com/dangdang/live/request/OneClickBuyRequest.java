package com.dangdang.live.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Posts a one-click purchase to a fixed shopping-cart gateway path. It sends the product/gift id
 * string as given and uses an "action" key instead of the a/c pair. The reply is left to the
 * superclass.
 */
public final class OneClickBuyRequest extends ApiRequest2 {
    public static ChangeQuickRedirect quickRedirect;
    private String productGiftIds = "";

    public OneClickBuyRequest(Context context, String str) {
        super(context);
        // Replaces the empty default, so a null argument makes the product_gift_ids parameter
        // null.
        this.productGiftIds = str;
    }

    @Override
    public final void request(Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{map}, this, quickRedirect, false, 35500, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both keys are put before the superclass request.
        map.put("action", "one_click_buying_new");
        map.put("product_gift_ids", this.productGiftIds);
        super.request(map);
    }

    @Override
    public final String getGatewayUrl(Map<String, String> map) {
        return "/shoppingcart/mobile/one_click_buy?";
    }
}
