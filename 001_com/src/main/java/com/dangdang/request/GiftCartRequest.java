/*
 * Requests the cart list as CartListRequest does, with an extra gift_cart=1 parameter put into the
 * map before the base request runs.
 */
package com.dangdang.request;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 获取购物车列表
 *
 */
public final class GiftCartRequest extends CartListRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GiftCartRequest(Context mContext, String cartType) {
        super(mContext, cartType);
    }

    @Override
    public void request(Map<String, String> parameter) {
        if (PatchProxy.proxy(new Object[]{parameter}, this, changeQuickRedirect, false, 32323, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is in the map before CartListRequest.request adds its own parameters.
        parameter.put("gift_cart", "1");
        super.request(parameter);
    }
}
