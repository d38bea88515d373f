/*
 * Sends a like action for one product. The constructor fixes the product id and the type, and
 * request adds both to the base parameters sent to the behavior endpoint. No reply parsing is
 * overridden here, so any response handling is left to the base class.
 */
package com.dangdang.buy2.home.floor2;

import android.content.Context;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class UserLikeRequest extends ApiRequest2 {
    public static ChangeQuickRedirect patchRedirect;
    private String productId;
    private String type;

    /**
     * Both values are set only here, so every request from one instance sends the same product id
     * and type.
     */
    public UserLikeRequest(Context context, String productId, String type) {
        super(context);
        this.productId = productId;
        this.type = type;
    }

    @Override // com.dangdang.request.ApiRequest2
    public final void request(Map<String, String> map) {
        if (!PatchProxy.proxy(new Object[]{map}, this, patchRedirect, false, 14383, new Class[]{Map.class}, Void.TYPE).isSupported) {
            super.request(map);
            map.put("product_id", this.productId);
            map.put("type", this.type);
        }
    }

    @Override // com.dangdang.request.ApiRequest2
    public final String getGatewayUrl(Map<String, String> map) {
        return "/behavior/user/like?";
    }
}
