/*
 * Removes one product from the wishlist. request writes the delete action and the product ID,
 * merges any extra parameters, then hands the map to ApiRequest.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

/**
 * 删除收藏的商品信息
 */
public final class DeleteWishlistRequest extends ApiRequest {
    /** 商品ID */
    public String productId;

    /** 附加的请求参数 */
    private HashMap<String, String> extraParams;

    public DeleteWishlistRequest(Context mContext, String productId) {
        super(mContext);
        this.productId = productId;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void request(Map<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 32195, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        params.put("action", "delete_wishlist");
        params.put("product_id", productId);

        // Extra entries are merged after the fixed keys, so an extra action or product_id entry
        // replaces the value set above.
        if (extraParams != null) {
            params.putAll(extraParams);
        }

        super.request(params);
    }


}
