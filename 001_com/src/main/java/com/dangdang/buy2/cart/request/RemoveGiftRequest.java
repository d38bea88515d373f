/*
 * Removes a gift line from the cart using the given gift item id. request adds the action and id
 * after the superclass fills the map. The response is only passed on, and the endpoint is fixed.
 */
package com.dangdang.buy2.cart.request;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.json.JSONObject;

public final class RemoveGiftRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private String giftItemId;

    public RemoveGiftRequest(Context context, String giftItemId) {
        super(context);
        // The id is sent as cart_gift_item_id exactly as stored here, with no empty check.
        this.giftItemId = giftItemId;
    }

    @Override
    public final void request(Map<String, String> params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 9056, new Class[]{Map.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }

        super.request(params);
        // Put after the superclass call, so these values win over any same-named keys it set.
        params.put("action", "cart_remove_gift_batch");
        params.put("cart_gift_item_id", this.giftItemId);
    }

    @Override
    public final void hanler(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, this, patchRedirect, false, 9057, new Class[]{JSONObject.class}, Void.TYPE);
        if (result.isSupported) {
            return;
        }
        super.hanler(jsonObject);
    }


    @Override
    public final String getGatewayUrl(Map<String, String> params) {
        // The path does not depend on params.
        return "/shoppingcart/mobile/remove_gift_batch?";
    }
}
